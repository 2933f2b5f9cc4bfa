/*
 * isBlocked negates BaseAdapter.isPresent(); a null adapter throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Tells whether an adapter's network is out of reach (its SDK not in the app). */
final class ActivityChecker {
    private ActivityChecker() {
    }

    static boolean isBlocked(BaseAdapter adapter) {
        return !adapter.isPresent();
    }
}
