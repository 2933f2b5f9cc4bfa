// Stand-in for the billing library's PurchaseHistoryRecord (shrunk members): a = original JSON, b = signature,
// c = that JSON parsed; a() = purchase time, b() = purchase token, c() = SKUs.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class PurchaseHistoryRecord {
    public final String a;
    public final String b;
    public final JSONObject c;

    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    public long a() {
        return c.optLong("purchaseTime");
    }

    public String b() {
        return c.optString("purchaseToken");
    }

    /**
     * Reads only productIds, while the library also falls back to a single productId field.
     */
    public ArrayList<String> c() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int k = 0; array != null && k < array.length(); k++) skus.add(array.optString(k));
        return skus;
    }
}
