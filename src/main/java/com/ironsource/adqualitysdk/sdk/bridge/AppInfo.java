package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's part of the device info: its process, package and version. */
final class AppInfo {

    private AppInfo() {
    }

    static String getSummary() {
        return Application.getProcessName();
    }

    static void appendTo(Context context, JSONObject json) throws JSONException {
        json.put("packageName", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("versionName", info.versionName);
        } catch (Exception e) {
            DebugLog.log(AppInfo.class.getSimpleName(), context.getPackageName(), e);
        }
    }
}
