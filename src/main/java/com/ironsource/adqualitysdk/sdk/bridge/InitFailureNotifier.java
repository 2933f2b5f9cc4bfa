/*
 * Tells each non-null listener in the set that initialisation failed with the given error and
 * message, then empties that same set object so a later run notifies nobody twice.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Set;

final class InitFailureNotifier extends Task {

    private Set listeners;
    private ISAdQualityInitError error;
    private String message;

    public InitFailureNotifier(Set listeners, ISAdQualityInitError error, String message) {
        this.listeners = listeners;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void execute() {
        for (ISAdQualityInitListener l : (Set<ISAdQualityInitListener>) listeners) {
            if (l != null) {
                l.adQualitySdkInitFailed(error, message);
            }
        }
        // Cleared after the loop, not inside it, so the iteration is not disturbed.
        listeners.clear();
    }
}
