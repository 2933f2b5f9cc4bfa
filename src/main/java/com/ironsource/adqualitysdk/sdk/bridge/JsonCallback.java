/*
 * Declares a callback that takes a name and JSON data and returns a JSON result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A script function that answers a named callback with a JSON result. */
public interface JsonCallback {

    JSONObject invoke(String name, JSONObject data);
}
