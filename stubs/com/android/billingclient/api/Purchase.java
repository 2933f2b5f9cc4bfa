// Stand-in for the billing library's Purchase (shrunk members): a = original JSON, b = signature, c = that JSON
// parsed; a() = purchase state (1 purchased), b() = purchase token, c() = product ids.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    /**
     * Gives the raw field, 0 when absent, while the library's getPurchaseState gives 2 for a raw 4
     * and 1 otherwise.
     */
    public int a() {
        return c.optInt("purchaseState");
    }

    public String b() {
        return c.optString("purchaseToken", null);
    }

    public ArrayList<String> c() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int k = 0; array != null && k < array.length(); k++) ids.add(array.optString(k));
        return ids;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
