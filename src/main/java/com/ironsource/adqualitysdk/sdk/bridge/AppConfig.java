/*
 * Wraps the configuration JSON unchanged, kept by reference, so changes made to that object
 * elsewhere are visible through getJson().
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** The app's configuration as the SDK received it, handed to scripts through NetworkRuntime.getConfig(). */
public final class AppConfig {

    private final JSONObject json;

    public AppConfig(JSONObject json) {
        this.json = json;
    }

    public final JSONObject getJson() {
        return json;
    }
}
