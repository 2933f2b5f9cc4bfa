package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The SDK's start as an app runs it: IronSourceAdQuality.initialize with an init listener. */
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

    // Runs the main looper until the listener heard something (the set-up itself runs on the SDK's worker thread).
    private static void awaitCall(Listener listener) throws InterruptedException {
        for (int i = 0; i < 200 && listener.calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startSetsUpThePresentNetworkAFailureReachesTheListenerAndAStartAfterItRetries() throws Exception {
        Environment.getInstance().setAdapters(Collections.<BaseAdapter>singletonList(new HyBidAdapter()));
        Listener first = new Listener();

        IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "appKey", first);
        AdNetworkInitializer initializer = Environment.getInstance().getAdNetworkInitializer();
        for (int i = 0; i < 200 && initializer.getProviders().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, initializer.getProviders().size());
        assertTrue(initializer.getProviders().get(0) instanceof HyBidProvider);

        // A network's failure during the set-up goes, with its reason, through the listener the start handed the
        // network set-up; it is the start's outcome, so the success that follows is not told again.
        initializer.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, "hybid 0.1");
        awaitCall(first);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("AD_NETWORK_VERSION_NOT_SUPPORTED_YET:hybid 0.1"), first.calls);

        // Starting again after the failure retries the session, which sets the networks up again and succeeds.
        Listener second = new Listener();
        IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "appKey", second);
        awaitCall(second);
        assertEquals(Collections.singletonList("success"), second.calls);
        for (int i = 0; i < 200 && initializer.getProviders().size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, initializer.getProviders().size());
    }
}
