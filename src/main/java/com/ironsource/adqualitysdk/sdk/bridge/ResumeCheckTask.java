/*
 * Task that, when run, marks a resume as pending on the given AppStateTracker. If the tracker has
 * a listener, it then passes the stored activity to that listener's onBackground.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ResumeCheckTask extends Task {
    private AppStateTracker tracker;
    private Activity activity;

    public ResumeCheckTask(AppStateTracker activityLifecycleTracker, Activity activity) {
        this.tracker = activityLifecycleTracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AppStateTracker.markResumePending(this.tracker);
        if (AppStateTracker.getListener(this.tracker) != null) {
            AppStateTracker.getListener(this.tracker).onBackground(this.activity);
        }
    }
}
