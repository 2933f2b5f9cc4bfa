/*
 * Stores the extras of incoming broadcasts per action, so later code can read the most recent
 * extras for that action.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Keeps the extras of the last broadcast of each action that ExtraInfoReceiver got. */
final class ExtraInfoCollector {
    /**
     * Keyed by action, so a newer broadcast with the same action replaces the older extras; access
     * is guarded by the synchronized collect.
     */
    private static final Map<String, Bundle> EXTRAS = new HashMap<>();

    private ExtraInfoCollector() {
    }

    static synchronized void collect(Intent intent) {
        // Intents that are null or have no action are ignored; extras themselves may be stored as
        // null.
        if (intent != null && intent.getAction() != null) {
            EXTRAS.put(intent.getAction(), intent.getExtras());
        }
    }
}
