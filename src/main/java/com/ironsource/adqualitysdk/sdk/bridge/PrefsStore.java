/*
 * Wraps one private-mode SharedPreferences file. Reads return null or 0 when a key is absent. put
 * and remove write with commit(), which writes synchronously, and its boolean result is not
 * checked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.Map;
import java.util.TreeMap;

/** A named SharedPreferences file holding the SDK's (already encrypted) strings. */
final class PrefsStore {

    private final SharedPreferences prefs;

    PrefsStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String getString(String key) {
        return prefs.getString(key, null);
    }

    public final int getInt(String key) {
        // SharedPreferences.getInt throws ClassCastException if the stored value is not an int.
        return prefs.getInt(key, 0);
    }

    /** Up to max entries whose keys start with prefix, in key order. */
    public final AbstractMap<String, String> getMap(String prefix, int max) {
        // Keys are sorted first, so the max cut keeps the lowest matching keys. With keys a1, a2,
        // a3, b1, prefix "a" and max 2, the result is a1 and a2. Non-String values are skipped and
        // not counted, and a max of 0 gives an empty map.
        TreeMap<String, String> result = new TreeMap<String, String>();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(prefs.getAll()).entrySet()) {
            if (result.size() >= max) {
                break;
            }
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                result.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return result;
    }

    public final void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public final void remove(String key) {
        prefs.edit().remove(key).commit();
    }
}
