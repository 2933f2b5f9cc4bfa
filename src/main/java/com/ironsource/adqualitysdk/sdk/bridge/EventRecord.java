/*
 * Holds one sent event's JSON object in a final field that is set once, at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** An event sent in a batch, with the JSON it was sent as. */
public final class EventRecord {

    private final JSONObject json;

    public EventRecord(JSONObject json) {
        this.json = json;
    }
}
