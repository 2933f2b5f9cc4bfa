/*
 * Process-wide lifecycle hub: once init registers it with the Application, it records the front
 * activity and fans every lifecycle event out to ActivityCallbacks, and resume events also to
 * ActivityListeners. Lists are guarded by the instance lock but iterated over copies, so dispatch
 * runs unlocked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Follows the app's activities: the one in front, and the callbacks and listeners that want their events. */
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<ActivityCallback> callbacks = new ArrayList<>();
    private final List<ActivityListener> listeners = new ArrayList<>();
    /**
     * Weak so the tracker never keeps a finished activity alive; get() may return null.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Application application;

    interface ActivityListener {
        void onActivityResumed();
    }

    static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Starts following the activities of the context's application (once). */
    synchronized void init(Context context) {
        // Only the first call registers; later calls, even with another context, are ignored, so
        // events are never delivered twice.
        if (application == null) {
            application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Returns null before any activity is created, or after the current one is destroyed or
     * collected.
     */
    Activity getCurrentActivity() {
        return current.get();
    }

    synchronized void addCallback(ActivityCallback callback) {
        // Duplicate adds, judged by equals, are ignored.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    synchronized void removeCallback(ActivityCallback callback) {
        callbacks.remove(callback);
    }

    synchronized void register(ActivityListener listener) {
        // Unlike callbacks, duplicates are kept, so a listener registered twice hears each resume
        // twice.
        listeners.add(listener);
    }

    private synchronized List<ActivityCallback> callbacks() {
        // A snapshot, so a callback may add or remove callbacks during dispatch without
        // ConcurrentModificationException and without holding the lock.
        return new ArrayList<>(callbacks);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Set on create as well as on resume, so an activity counts as current before it is shown.
        current = new WeakReference<>(activity);
        for (ActivityCallback callback : callbacks()) {
            callback.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityCallback callback : callbacks()) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        for (ActivityCallback callback : callbacks()) {
            callback.onActivityResumed(activity);
        }
        // Listeners run after all callbacks, from their own snapshot.
        List<ActivityListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ActivityListener listener : copy) {
            listener.onActivityResumed();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityCallback callback : callbacks()) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityCallback callback : callbacks()) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (ActivityCallback callback : callbacks()) {
            callback.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only if the destroyed activity is current: if B was created after A, destroying
        // A leaves B current.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        for (ActivityCallback callback : callbacks()) {
            callback.onActivityDestroyed(activity);
        }
    }
}
