/*
 * Checks two things the SDK queues. First, calls DelayedRetryListener.onCount on an EventManager
 * built with a null second argument and reads when its next send is posted, from the Robolectric
 * main looper's next scheduled task time against an uptime taken before any listener runs. Second,
 * calls SegmentJsonConverter's private toJsonObject by reflection to see which ISAdQualitySegment
 * fields reach the event JSON.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.lang.reflect.Method;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The events the SDK queues: a user segment's event data, and the queue's sending schedule. Its storage can't be opened (DeviceIdProvider's hidden Settings key), so the
 * manager runs here without one: the schedule is decided from the stored count before any storage is read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventQueueTest {

    @Test
    public void aFullBatchOrAFlushIsSentAtOnceFewerEventsWaitForTheRetryDelay() {
        EventManager manager = new EventManager(RuntimeEnvironment.getApplication(), null);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The main looper's clock stays still until the test idles it, so this one reading is the
        // base for every scheduled time below.
        long now = SystemClock.uptimeMillis();

        new DelayedRetryListener(manager, false).onCount(1);
        // With a count of 1, the send is expected at getRetryDelay(manager) ms after now, read
        // from the manager itself; for example, a delay of 30000 gives now + 30000.
        assertEquals(now + EventManager.getRetryDelay(manager), main.getNextScheduledTaskTime().toMillis());

        new DelayedRetryListener(manager, false).onCount(50);
        // getNextScheduledTaskTime gives the earliest pending task, so a result of now shows that
        // a count of 50 posted a send with no delay, ahead of the delayed one still queued from
        // the first call.
        assertEquals(now, main.getNextScheduledTaskTime().toMillis());

        new DelayedRetryListener(manager, false).onCount(1);
        new DelayedRetryListener(manager, true).onCount(1);
        assertEquals(now, main.getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void aSegmentEventCarriesItsCustomDataAndOnlyTheFieldsThatAreSet() throws Exception {
        // reportSegment hands this JSON to EventManager.logEvent; its keys come from the class's own table.
        Method toJson = SegmentJsonConverter.class.getDeclaredMethod("toJsonObject", ISAdQualitySegment.class);
        // setAccessible(true) lets the private method be invoked, and the null receiver in invoke
        // works only because the method is static.
        toJson.setAccessible(true);
        JSONObject some = (JSONObject) toJson.invoke(null, new ISAdQualitySegment("player", 30, "", -1, null, -1.0, 0L,
                Collections.singletonMap("tier", "gold")));
        // Three keys in all, one of them the custom "tier" entry, means exactly two of the other
        // seven constructor arguments count as set.
        assertEquals(3, some.length());
        assertEquals("gold", some.getString("tier"));
        JSONObject none = (JSONObject) toJson.invoke(null, new ISAdQualitySegment(null, -1, null, -1, null, -1.0, 0L,
                Collections.<String, String>emptyMap()));
        // Nulls, -1, -1.0, 0L and an empty map are all expected to count as unset, which leaves
        // the object with no keys.
        assertEquals(0, none.length());
    }
}
