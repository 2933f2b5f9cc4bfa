/*
 * Keeps no state: the constructor ignores its Context, so making one has no effect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Made with the app's context before device info is built (DeviceInfoJson, LoadAndReportTask). What it would
 * load is kept under the SDK's hidden keys (see DeviceInfo), so it loads nothing.
 */
final class SettingsLoader {

    SettingsLoader(Context context) {
    }
}
