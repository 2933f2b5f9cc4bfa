/*
 * Detects the app returning to the foreground from activity lifecycle events. A pause posts a
 * ResumeCheckTask on a main-thread handler, due 500 ms later. A create, start, stop, save-state or
 * destroy event clears every pending post. A resume clears them too, and first reports
 * onForeground only when resumePending is set. Only markResumePending sets that flag, and
 * handleResume clears it, so each set yields at most one report. unregister clears the posts and
 * detaches the lifecycle callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class AppStateTracker {
    /**
     * In milliseconds, the time a pause waits before its check runs.
     */
    private static final long CHECK_DELAY = 500L;
    private Handler handler;
    private ActivityCallback lifecycleCallbacks;
    private boolean resumePending = false;
    private ActivityCallbacks listener;

    public AppStateTracker(ActivityCallbacks callbacks) {
        this.listener = callbacks;
        // Bound to the main looper, so the delayed checks run on the thread that delivers the
        // lifecycle callbacks and never race them.
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityCallbackAdapter() {

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                cancelPendingChecks(AppStateTracker.this);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                cancelPendingChecks(AppStateTracker.this);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                handleResume(AppStateTracker.this, activity);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                scheduleResumeCheck(AppStateTracker.this, activity);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                cancelPendingChecks(AppStateTracker.this);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                cancelPendingChecks(AppStateTracker.this);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                cancelPendingChecks(AppStateTracker.this);
            }
        };
        // Registration happens in the constructor, so every tracker stays attached until
        // unregister is called.
        ActivityTracker.getInstance().addCallback(this.lifecycleCallbacks);
    }

    public static void scheduleResumeCheck(AppStateTracker tracker, Activity activity) {
        tracker.handler.postDelayed(new ResumeCheckTask(tracker, activity), CHECK_DELAY);
    }

    public static void cancelPendingChecks(AppStateTracker tracker) {
        // Passing null removes every pending post of this handler, not just the latest check.
        tracker.handler.removeCallbacksAndMessages(null);
    }

    public static void handleResume(AppStateTracker tracker, Activity activity) {
        // Example: a pause at time t schedules a check for t+500. A resume at t+200 finds the flag
        // unset, reports nothing and cancels that check.
        if (tracker.resumePending) {
            tracker.resumePending = false;
            ActivityCallbacks callbacks = tracker.listener;
            if (callbacks != null) {
                callbacks.onForeground(activity);
            }
        }
        // Runs whether or not a report was made, so a resume always drops a check still waiting
        // from an earlier pause.
        tracker.handler.removeCallbacksAndMessages(null);
    }

    public final void unregister() {
        handler.removeCallbacksAndMessages(null);
        // The null check makes a second call skip removal instead of removing twice.
        if (lifecycleCallbacks != null) {
            ActivityTracker.getInstance().removeCallback(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    public static ActivityCallbacks getListener(AppStateTracker tracker) {
        return tracker.listener;
    }

    public static boolean markResumePending(AppStateTracker tracker) {
        // Always returns true, so a caller can use it inside a condition.
        tracker.resumePending = true;
        return true;
    }

}
