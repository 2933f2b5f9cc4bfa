/*
 * Is a lazily created singleton; getInstance is synchronized, so concurrent first calls get one
 * instance. add posts to a main-looper Handler. remove withdraws every pending post of that same
 * object, and has no effect on one already running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

/** Runs the scripts' pending callbacks on the main thread, in order; a removed one does not run. */
final class CallbackQueue {

    private static CallbackQueue instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized CallbackQueue getInstance() {
        if (instance == null) {
            instance = new CallbackQueue();
        }
        return instance;
    }

    public final void add(Callback callback) {
        handler.post(callback);
    }

    public final void remove(Callback callback) {
        handler.removeCallbacks(callback);
    }
}
