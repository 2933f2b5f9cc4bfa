/*
 * Logs event names under a fixed tag, or a labelled event JSON under the app's package name as the
 * tag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

/** Writes the SDK's events to its debug log. */
final class EventLogger {
    private final String tag;

    EventLogger(String tag) {
        this.tag = tag;
    }

    void onEvent(String name) {
        DebugLog.log(tag, name);
    }

    static void log(Context context, String label, JSONObject event) {
        DebugLog.log(context.getPackageName(), label, event);
    }
}
