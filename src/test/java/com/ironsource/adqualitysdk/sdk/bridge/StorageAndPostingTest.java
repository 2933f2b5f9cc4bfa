package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The layers of encrypted storage under the hidden device-id key, and the scripts' pending-callback queue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageAndPostingTest {

    @Test
    public void encryptedValueIsReadBackAfterReopeningOnlyWithTheSameKeys() throws Exception {
        CryptoHelper cipher = new CryptoHelper(SdkConstants.KEY, "app", "device", "secret");
        String stored = cipher.encrypt("value");
        assertNotEquals("value", stored);
        new PrefsStore(RuntimeEnvironment.getApplication(), "adq").put("evt1", stored);
        new PrefsStore(RuntimeEnvironment.getApplication(), "adq").put("other", "x");

        PrefsStore reopened = new PrefsStore(RuntimeEnvironment.getApplication(), "adq");
        assertEquals("value", new CryptoHelper(SdkConstants.KEY, "app", "device", "secret").decrypt(reopened.getString("evt1")));
        assertEquals(1, reopened.getMap("evt", 10).size());
        try {
            new CryptoHelper(SdkConstants.KEY, "app", "another device", "secret").decrypt(stored);
            throw new AssertionError("read with another device's key");
        } catch (CryptoHelper.DecryptException expected) {
            // the key is bound to the device
        }
        reopened.remove("evt1");
        assertNull(new PrefsStore(RuntimeEnvironment.getApplication(), "adq").getString("evt1"));
    }

    @Test
    public void pendingCallbackRunsOnTheMainThreadUnlessRemoved() {
        final List<Thread> ran = new ArrayList<Thread>();
        Callback kept = new Callback() {
            @Override
            public void run() {
                ran.add(Thread.currentThread());
            }
        };
        Callback removed = new Callback() {
            @Override
            public void run() {
                throw new AssertionError("removed callback ran");
            }
        };
        WebViewCommands.addPendingCallback(Arrays.<Object>asList(kept));
        WebViewCommands.addPendingCallback(Arrays.<Object>asList(removed));
        WebViewCommands.removePendingCallback(Arrays.<Object>asList(removed));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), ran);
    }
}
