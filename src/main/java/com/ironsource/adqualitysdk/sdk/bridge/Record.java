/*
 * Wraps a single int and turns it into a JSON object that holds it under JsonKeys.VALUE.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** A record of a BridgeMessage, which scripts set by its number (this package's Record, not java.lang's). */
final class Record {
    private final int value;

    private Record(int value) {
        this.value = value;
    }

    static Record of(int value) {
        return new Record(value);
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.VALUE, value);
        } catch (JSONException e) {
            // JSONObject.put with an int fails only for a null key, so the checked exception is
            // rethrown unchecked rather than declared.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
