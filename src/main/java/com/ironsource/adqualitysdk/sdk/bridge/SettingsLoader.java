package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.provider.Settings;

/** Reads the system settings that DeviceInfo reports, once, when device info is first built. */
final class SettingsLoader {

    private static volatile boolean autoTime;

    SettingsLoader(Context context) {
        autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    static boolean isAutoTime() {
        return autoTime;
    }
}
