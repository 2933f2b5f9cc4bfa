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

import org.junit.Test;

/**
 * The parts of the SDK's start that run past its hidden strings (the start itself stops where its storage
 * asks for the device id under a hidden key, and every posted task stops at MainThreadPoster's hidden thread name).
 */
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
        Set<ISAdQualityInitListener> listeners = new LinkedHashSet<ISAdQualityInitListener>(Arrays.asList(first, second));

        new InitFailureNotifier(listeners, ISAdQualityInitError.NO_NETWORK_CONNECTION, "offline").run();
        new InitFailureNotifier(listeners, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, "late").run();

        assertEquals(Arrays.asList("NO_NETWORK_CONNECTION:offline"), first.calls);
        assertEquals(Arrays.asList("NO_NETWORK_CONNECTION:offline"), second.calls);
        assertTrue(listeners.isEmpty());
    }
}
