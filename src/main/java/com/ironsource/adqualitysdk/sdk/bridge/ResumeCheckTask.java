package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ResumeCheckTask extends Task {
    private ActivityLifecycleTracker tracker;
    private Activity activity;

    public ResumeCheckTask(ActivityLifecycleTracker activityLifecycleTracker, Activity activity) {
        this.tracker = activityLifecycleTracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ActivityLifecycleTracker.markResumePending(this.tracker);
        if (ActivityLifecycleTracker.getListener(this.tracker) != null) {
            ActivityLifecycleTracker.getListener(this.tracker).onBackground(this.activity);
        }
    }
}
