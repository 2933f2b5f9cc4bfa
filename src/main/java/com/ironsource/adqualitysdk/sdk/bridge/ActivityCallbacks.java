/*
 * Start and stop callbacks whose foreground and background events default to them, so implementers
 * override onForeground or onBackground only to tell them apart.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Told when an activity starts and stops; the app coming to the foreground or going to the background counts as such. */
interface ActivityCallbacks {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    default void onForeground(Activity activity) {
        onActivityStarted(activity);
    }

    default void onBackground(Activity activity) {
        onActivityStopped(activity);
    }
}
