package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The event queue's sending schedule. Its storage can't be opened (DeviceIdProvider's hidden Settings key), so the
 * manager runs here without one: the schedule is decided from the stored count before any storage is read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventQueueTest {

    @Test
    public void aFullBatchOrAFlushIsSentAtOnceFewerEventsWaitForTheRetryDelay() {
        EventManager manager = new EventManager(RuntimeEnvironment.getApplication(), null);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long now = SystemClock.uptimeMillis();

        new DelayedRetryListener(manager, false).onCount(1);
        assertEquals(now + EventManager.getRetryDelay(manager), main.getNextScheduledTaskTime().toMillis());

        new DelayedRetryListener(manager, false).onCount(50);
        assertEquals(now, main.getNextScheduledTaskTime().toMillis());

        new DelayedRetryListener(manager, false).onCount(1);
        new DelayedRetryListener(manager, true).onCount(1);
        assertEquals(now, main.getNextScheduledTaskTime().toMillis());
    }
}
