package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Logs an activity's stop with its info, off the main thread (the stop half of ActivityEventTask). */
final class ActivityStopTask extends Task {

    private final ActivityLifecycleTracker tracker;
    private final Activity activity;

    ActivityStopTask(ActivityLifecycleTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        tracker.manager.logEvent("onActivityStopped", ActivityLifecycleTracker.getActivityInfo(activity));
    }
}
