/*
 * Drives one Robolectric activity through setup, pause and resume while an AppStateTracker built
 * on a recording ActivityCallbacks appends "foreground" or "background" to a list, so each
 * assertion checks both which events fired and in what order. ActivityTracker is initialised with
 * the application before the tracker is built, and the tracker is unregistered once the checks are
 * done.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Activity tracking as Environment joins it: ActivityTracker follows the app's activities and AppStateTracker tells
 * its ActivityCallbacks when the app goes to the background and comes back. (ActivityLifecycleTracker, the SDK's
 * own callbacks, stops there: its tasks are posted through MainThreadPoster, whose thread name is hidden.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTrackingTest {

    @Test
    public void aPauseWithNoResumeWithinTheDelayIsTheBackgroundAndTheNextResumeTheForeground() {
        final List<String> calls = new ArrayList<String>();
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        AppStateTracker tracker = new AppStateTracker(new ActivityCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                calls.add("foreground");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                calls.add("background");
            }
        });
        // setup() takes the activity through create, start and resume; the first assertion expects
        // none of that to add anything to calls.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause();
        // Moves the main looper's clock 500 ms on and runs what falls due; the next assertion
        // expects this to be past the delay, so a pause with no resume inside it reports
        // "background".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("background"), calls);
        // The resume after a reported background is expected to add "foreground" at once, with no
        // further idling of the looper.
        activity.resume();
        assertEquals(Arrays.asList("background", "foreground"), calls);
        tracker.unregister();
    }
}
