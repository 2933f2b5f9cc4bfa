/*
 * Posts two Callback objects through WebViewCommands.addPendingCallback, takes one back with
 * removePendingCallback, then idles the Robolectric main looper. The kept callback records the
 * thread it ran on, and the removed one throws if it ever runs. The final assertion therefore
 * shows that the kept callback ran exactly once on the main looper's thread, and that the removal
 * took effect before the queue was drained.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Main-thread posting as the scripts use it: a pending callback runs on the main thread unless removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadPostingTest {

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
                // An AssertionError thrown here, inside the looper, fails the test if the removal
                // did not take.
                throw new AssertionError("removed callback ran");
            }
        };
        WebViewCommands.addPendingCallback(Arrays.<Object>asList(kept));
        WebViewCommands.addPendingCallback(Arrays.<Object>asList(removed));
        // The removal has to come before idleMainLooper, because idling the looper runs every
        // callback still queued.
        WebViewCommands.removePendingCallback(Arrays.<Object>asList(removed));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), ran);
    }
}
