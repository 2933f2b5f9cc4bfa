/*
 * Has static helpers only, behind a private constructor. getSummary returns
 * Application.getProcessName(), which needs Android API level 28 or later, and appendTo leaves the
 * given JSON unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

/**
 * The app's part of the device info. The keys it would write are among the SDK's hidden strings (as are
 * DeviceInfoJson's own), which this code doesn't hold, so it writes none.
 */
final class AppInfo {

    private AppInfo() {
    }

    static String getSummary() {
        return Application.getProcessName();
    }

    static void appendTo(Context context, JSONObject json) {
    }
}
