/*
 * Declares the callback that takes an event's name and its JSON data.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Receives the events that a unit's script context reports. */
public interface EventTracker {

    void onEvent(String name, JSONObject data);
}
