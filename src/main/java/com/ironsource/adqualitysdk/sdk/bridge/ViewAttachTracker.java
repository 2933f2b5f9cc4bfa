/*
 * Keeps one process-wide list of OverlayCallback objects and a single ActivityTracker callback
 * shared among them: the first added callback registers it, and removing the last one unregisters
 * it. On each activity resume or destroy it hands the activity's decor view to a snapshot of the
 * list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its callbacks when an activity's root view comes on screen (resumed) and when it goes
 * (destroyed); it follows the activities through ActivityTracker.
 */
public final class ViewAttachTracker {

    private static ViewAttachTracker instance;
    /**
     * Never holds null or duplicates, because addCallback filters both out.
     */
    private final List<OverlayCallback> callbacks = new ArrayList<OverlayCallback>();
    private ActivityCallback activityCallback;

    private ViewAttachTracker() {
    }

    /**
     * Created on first use under the class lock, so two threads can't make two instances.
     */
    public static synchronized ViewAttachTracker getInstance() {
        if (instance == null) {
            instance = new ViewAttachTracker();
        }
        return instance;
    }

    public final synchronized void addCallback(OverlayCallback callback) {
        // Null and repeated callbacks are ignored, so adding the same callback twice needs only
        // one remove.
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        // Registered only once, however many callbacks are added.
        if (activityCallback == null) {
            activityCallback = new ActivityCallbackAdapter() {
                @Override
                public final void onActivityResumed(Activity activity) {
                    // copy() takes the snapshot under the tracker's lock, but the callbacks run
                    // outside it, so a callback may add or remove callbacks without changing this
                    // loop.
                    for (OverlayCallback each : copy()) {
                        each.onViewAttached(activity.getWindow().getDecorView());
                    }
                }

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    for (OverlayCallback each : copy()) {
                        each.onViewDetached(activity.getWindow().getDecorView());
                    }
                }
            };
            ActivityTracker.getInstance().addCallback(activityCallback);
        }
    }

    /**
     * Removing a callback that isn't in the list changes nothing.
     */
    public final synchronized void removeCallback(OverlayCallback callback) {
        callbacks.remove(callback);
        // Unregisters once the list is empty, so activity events stop; a later add registers a new
        // adapter.
        if (callbacks.isEmpty() && activityCallback != null) {
            ActivityTracker.getInstance().removeCallback(activityCallback);
            activityCallback = null;
        }
    }

    private synchronized List<OverlayCallback> copy() {
        return new ArrayList<OverlayCallback>(callbacks);
    }
}
