/*
 * Utility methods that operate on org.json objects and arrays. They merge one object's keys into
 * another, deep-copy objects, convert arrays and objects into Java lists and maps through reader
 * callbacks, and cut long string values down to a maximum length. They also build a small
 * statistics object with four fields. Key names and log text come from unscrambleText, which holds
 * a shared lock while it uses the static CipherState fields, so concurrent callers do not corrupt
 * each other's output.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** @noinspection unchecked*/
public final class JsonUtils {

    /**
     * Mixed into every character in unscrambleText; only its low 16 bits survive the cast to char.
     */
    private static long xorKey = -5700402744423817933L;

    public static void mergeJson(JSONObject base, JSONObject overrides) {
        mergeJsonOptionally(base, overrides, false);
    }

    /**
     * A shallow merge in which each key in overrides replaces the same key in base. A key whose
     * put fails is skipped silently. The ID key is removed from base only when ignoreId is set and
     * overrides is non-null, so the removal happens after the merge.
     */
    public static void mergeJsonOptionally(JSONObject base, JSONObject overrides, boolean ignoreId) {
        if (base == null) {
            return;
        }
        if (overrides != null) {
            Iterator<String> keys = overrides.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    base.put(key, overrides.opt(key));
                } catch (JSONException ignore) {
                }
            }
            if (ignoreId) {
                base.remove(JsonKeys.ID);
            }
        }
    }

    public static JSONObject copyJson(JSONObject json) {
        return copyJsonMaybeStripId(json, false);
    }

    /**
     * Makes a deep copy by serializing and reparsing, so the copy shares no nested objects with
     * the source. A null source or a parse failure yields a new empty object instead of null.
     */
    public static JSONObject copyJsonMaybeStripId(JSONObject jsonSource, boolean stripId) {
        if (jsonSource != null) {
            try {
                JSONObject jsonTarget = new JSONObject(jsonSource.toString());
                if (!stripId) {
                    return jsonTarget;
                }
                jsonTarget.remove(JsonKeys.ID);
                return jsonTarget;
            } catch (JSONException ignore) {
            }
        }
        return new JSONObject();
    }

    public static List<String> toStringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        return toList(array);
    }

    /**
     * Items are not converted, only cast. Null items, such as the result of opt on a missing
     * index, are dropped by the two-argument toList.
     */
    public static <T> List<T> toList(JSONArray array) {
        return toList(array, new JsonArrayItemReader<T>() {
            @Override public T readItem(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
    }

    /**
     * json must be non-null. The default is returned when the key is absent or its value is not an
     * array.
     */
    public static List<String> optStringList (JSONObject json, String key, List<String> defaultValue) {
        JSONArray value = json.optJSONArray(key);
        return value == null ? defaultValue : toStringList(value);
    }

    private static void truncateJsonArray(JSONArray array, int valueMaxLength) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            truncateJsonArrayItem(array, i, valueMaxLength);
        }
    }

    private static void truncateJsonArrayItem(JSONArray array, int index, int valueMaxLength) throws JSONException {
        String truncatedValue = truncateJsonValue(array.opt(index), valueMaxLength);
        if (truncatedValue != null) {
            array.put(index, truncatedValue);
        }
    }

    /**
     * Nested objects and arrays are truncated in place and return null, so callers keep the
     * existing reference. For example, with valueMaxLength 5, "abcdefgh" becomes "abcde" followed
     * by the appended text, while a five-character string is returned unchanged.
     */
    private static String truncateJsonValue(Object value, int valueMaxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateJsonObject((JSONObject) value, valueMaxLength);
        }
        if (value instanceof JSONArray) {
            truncateJsonArray((JSONArray) value, valueMaxLength);
        }
        else if (value instanceof String) {
            String stringValue = (String) value;
            return (stringValue.length() > valueMaxLength) ? stringValue.substring(0, valueMaxLength) + unscrambleText("", 40693) : stringValue;
        }
        return null;
    }

    private static void truncateField(JSONObject jsonObject, String key, int valueMaxLength) throws JSONException {
        String truncatedValue = truncateJsonValue(jsonObject.opt(key), valueMaxLength);
        if (truncatedValue != null) {
            // Putting null removes the key in org.json, so an empty result deletes the field
            // rather than storing an empty string.
            jsonObject.put(key, truncatedValue.equals("") ? null : truncatedValue);
        }
    }

    /**
     * Iterates over a snapshot taken from names(), so replacing values during the loop is safe.
     * skipKeys applies only at this top level, because nested objects go through
     * truncateJsonObject with a null list. A JSONException stops the remaining keys and is logged.
     */
    public static void truncateStringValues(JSONObject jsonObject, int valueMaxLength, List<String> skipKeys) {
        try {
            JSONArray keysArray = jsonObject.names();
            if (keysArray == null) {
                return;
            }

            for (int i = 0; i < keysArray.length(); i++) {
                String key = keysArray.optString(i);
                if (skipKeys == null || !skipKeys.contains(key)) {
                    truncateField(jsonObject, key, valueMaxLength);
                }
            }
        } catch (JSONException e) {
            DebugLog.log(unscrambleText("", 35729), unscrambleText("", 19841), e);
        }
    }

    private static void truncateJsonObject(JSONObject jsonObject, int valueMaxLength) {
        truncateStringValues(jsonObject, valueMaxLength, null);
    }

    public static JSONObject buildStatsJson(int aggregationLimit, int aggregationMaxLimit, long aggregatedElements,
                                            long aggregatedStartTime) {
        JSONObject jsonObject = new JSONObject();
        String limitKey = unscrambleText("", 29411);
        String maxLimitKey = unscrambleText("", 40771);
        String elementsKey = unscrambleText("", 18919);
        String startTimeKey = unscrambleText("", 14867);
        try {
            // Any count of zero or more is treated as valid. A negative count writes -1 into all
            // four fields and ignores the other arguments.
            if (aggregatedElements > -1L) {
                jsonObject.put(limitKey, aggregationLimit);
                jsonObject.put(maxLimitKey, aggregationMaxLimit);
                jsonObject.put(elementsKey, aggregatedElements);
                jsonObject.put(startTimeKey, aggregatedStartTime);
            }
            else {
                jsonObject.put(limitKey, -1);
                jsonObject.put(maxLimitKey, -1);
                jsonObject.put(elementsKey, -1);
                jsonObject.put(startTimeKey, -1);
            }
        }
        catch (JSONException e){
            DebugLog.log(unscrambleText("", 35729), unscrambleText("", 39749), e);
        }
        return jsonObject;
    }

    /**
     * Returns null for null input. Null values returned by the reader are stored as entries,
     * unlike toList, which drops null items.
     */
    public static <T> Map<String, T> toMap(JSONObject json, JsonObjectValueReader<T> reader) {
        if (json != null) {
            Map<String, T> map = new HashMap<String, T>();
            Iterator<String> keys = json.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, reader.readValue(json, key));
            }
            return map;
        } else {
            return null;
        }
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        return toMap(json, new JsonObjectValueReader<String>() {
            @Override
            public String readValue(JSONObject json, String key) {
                return json.optString(key, null);
            }
        });
    }

    /**
     * A null array gives null rather than an empty list, and readItem results that are null are
     * skipped, so the list can be shorter than the array.
     */
    public static <T> List<T> toList(JSONArray array, JsonArrayItemReader<T> reader) {
        List<T> result = null;
        if (array != null) {
            result = new ArrayList<T>();
            for (int i = 0; i < array.length(); i++) {
                T item = reader.readItem(array, i);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public interface JsonArrayItemReader<T> {
        T readItem(JSONArray array, int position);
    }

    public interface JsonObjectValueReader<T> {
        T readValue(JSONObject json, String key);
    }

    // Decodes an obfuscated string using the shared cipher state.
    private static String unscrambleText(String text, int rotorKey) {
        char[] characters = text != null ? text.toCharArray() : null;
        // rotor and cursor are shared static fields, so the whole loop must run under the lock.
        // Each output character is the input character XORed with rotor times its index and with
        // xorKey.
        synchronized (CipherState.lock) {
            CipherState.rotor = rotorKey;
            char[] result = new char[characters.length];
            CipherState.cursor = 0;
            while (CipherState.cursor < characters.length) {
                result[CipherState.cursor] = (char) (characters[CipherState.cursor] ^ (CipherState.rotor * CipherState.cursor) ^ xorKey);
                ++CipherState.cursor;
            }
            return new String(result);
        }
    }
}
