/*
 * Builds the report on a base taken from the app configuration. It then adds the id, the first-run
 * flag, and a map from each provider's value to its SDK version.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the report that LoadAndReportTask sends: its id, whether it is the first run, the networks found and their SDK versions. */
final class RequestBuilder {
    private RequestBuilder() {
    }

    static JSONObject build(String id, AdNetworkInitializer initializer, boolean firstRun, AppConfig config) throws JSONException {
        // A missing config, or a config without JSON, gives an empty base object.
        JSONObject request = config == null || config.getJson() == null ? new JSONObject() : JsonUtils.copyJson(config.getJson());
        // putOpt skips a null id, leaving the key out instead of failing.
        request.putOpt(JsonKeys.ID, id);
        request.put(JsonKeys.STATE, firstRun);
        JSONObject networks = new JSONObject();
        for (AdProvider provider : initializer.getProviders()) {
            // The map is keyed by provider value, so if two providers share a value only the last
            // one's version is kept.
            networks.put(provider.getValue(), provider.getSdkVersion());
        }
        request.put(JsonKeys.PROVIDER, networks);
        return request;
    }
}
