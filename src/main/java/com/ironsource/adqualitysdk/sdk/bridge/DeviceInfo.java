package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's part of the device info: system, build, screen, locale, settings and runtime. */
final class DeviceInfo {

    private DeviceInfo() {
    }

    static String getSummary() {
        return Build.VERSION.RELEASE;
    }

    static void appendContextInfo(Context context, JSONObject json) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("screenWidth", metrics.widthPixels);
        json.put("screenHeight", metrics.heightPixels);
        json.put("density", metrics.density);
    }

    static void appendOptionalInfo(Context context, JSONObject json, boolean withLocale) throws JSONException {
        if (withLocale) {
            json.put("locale", Locale.getDefault().toString());
        }
    }

    static void appendBuildInfo(JSONObject json) throws JSONException {
        json.put("sdkInt", Build.VERSION.SDK_INT);
        json.put("brand", Build.BRAND);
    }

    static void appendSystemInfo(JSONObject json) throws JSONException {
        json.put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null);
    }

    static void appendSettingsInfo(Context context, JSONObject json) throws JSONException {
        json.put("autoTime", SettingsLoader.isAutoTime());
    }

    static void appendRuntimeInfo(JSONObject json) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        json.put("maxMemory", runtime.maxMemory());
        json.put("processors", runtime.availableProcessors());
    }
}
