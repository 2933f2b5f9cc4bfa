/*
 * Covers two steps of the SDK start. InitFailureNotifier reports a failure to a set of
 * ISAdQualityInitListener, and a NetworkSetUpWorkerTask sets up one network on an
 * AdNetworkInitializer. Listener records each failure as the error's enum name and the message
 * joined by a colon, so one list shows both which callback ran and with what. The set-up is
 * checked on the initializer's provider list; the done task passed along does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The parts of the SDK's start that run past its hidden strings (the start itself stops where its storage
 * asks for the device id under a hidden key, and every posted task stops at MainThreadPoster's hidden thread name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkStartTest {

    private static final class Listener implements ISAdQualityInitListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void adQualitySdkInitSuccess() {
            calls.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            calls.add(error + ":" + message);
        }
    }

    @Test
    public void initFailureReachesEachListenerWithItsReasonOnce() {
        Listener first = new Listener();
        Listener second = new Listener();
        // A LinkedHashSet keeps the listeners in insertion order, and the notifier is expected to
        // empty it as it reports.
        Set<ISAdQualityInitListener> listeners = new LinkedHashSet<ISAdQualityInitListener>(Arrays.asList(first, second));

        new InitFailureNotifier(listeners, ISAdQualityInitError.NO_NETWORK_CONNECTION, "offline").run();
        // The first run left the set empty, so this second failure is expected to reach no one,
        // and each listener keeps only the first reason.
        new InitFailureNotifier(listeners, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, "late").run();

        assertEquals(Arrays.asList("NO_NETWORK_CONNECTION:offline"), first.calls);
        assertEquals(Arrays.asList("NO_NETWORK_CONNECTION:offline"), second.calls);
        assertTrue(listeners.isEmpty());
    }

    @Test
    public void aNetworkWhoseSdkIsPresentIsSetUpWithItsProvider() {
        // The Listener and the adapter list given here play no part in the checks; only the
        // provider that the BidMachineAdapter set-up adds is read back.
        AdNetworkInitializer initializer = new AdNetworkInitializer(RuntimeEnvironment.getApplication(), "appKey",
                new Listener(), null, AdNetworkInitializer.allAdapters());
        Task done = new Task() {
            @Override
            public void execute() {
            }
        };
        // The set-up step of one network, run as the worker thread runs it; handing the runtime on to the version
        // check stops at MainThreadPoster (its thread's name is hidden), which the task reports.
        new NetworkSetUpWorkerTask(new NetworkSetUpTask(initializer, "", RuntimeEnvironment.getApplication(),
                new BidMachineAdapter(), done), "").run();

        // Exactly one provider is expected: the set-up of this one adapter adds its
        // BidMachineBridge, and nothing else in the test adds any more.
        assertEquals(1, initializer.getProviders().size());
        assertTrue(initializer.getProviders().get(0) instanceof BidMachineBridge);
    }
}
