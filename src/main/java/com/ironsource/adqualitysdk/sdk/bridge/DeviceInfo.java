/*
 * Static helpers that would add device facts to a JSONObject. Only getSummary yields a value; each
 * append method returns with the object untouched.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

/**
 * The device's part of the device info. The keys its parts would be written under are among the SDK's hidden
 * strings (as are DeviceInfoJson's own), which this code doesn't hold, so the parts write none.
 */
final class DeviceInfo {

    private DeviceInfo() {
    }

    static String getSummary() {
        // The user-visible Android release string from Build.VERSION, not the API level.
        return Build.VERSION.RELEASE;
    }

    static void appendContextInfo(Context context, JSONObject json) {
    }

    static void appendOptionalInfo(Context context, JSONObject json, boolean withLocale) {
    }

    static void appendBuildInfo(JSONObject json) {
    }

    static void appendSystemInfo(JSONObject json) {
    }

    static void appendSettingsInfo(Context context, JSONObject json) {
    }

    static void appendRuntimeInfo(JSONObject json) {
    }
}
