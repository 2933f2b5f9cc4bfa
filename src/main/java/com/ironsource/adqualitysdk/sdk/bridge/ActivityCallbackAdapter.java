/*
 * No-op base for ActivityCallback: every lifecycle method is empty, so subclasses override only
 * the events they need.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/** An ActivityCallback that ignores every event; subclasses override the ones they follow. */
abstract class ActivityCallbackAdapter implements ActivityCallback {
    /**
     * bundle is null unless the activity is being recreated with saved state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * bundle here is the outgoing state; whatever a subclass writes is saved with the activity.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
