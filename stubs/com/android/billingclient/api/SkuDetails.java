// Stand-in for the billing library's SkuDetails (shrunk members): a = original JSON, b = that JSON parsed;
// a() = free trial period, c() = SKU.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    /**
     * Accepts an empty productId, which the library's SkuDetails rejects with
     * IllegalArgumentException.
     */
    public SkuDetails(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("freeTrialPeriod");
    }

    public String c() {
        return b.optString("productId");
    }
}
