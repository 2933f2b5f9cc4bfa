/*
 * Wraps a stored event and exposes fields of its JSON payload: a string value that can be read and
 * overwritten, an optional string, a numeric id and a priority. Each field is read under a key
 * produced by decodeString. Records sort by id and then by priority, while equality and hashing
 * follow the wrapped event's id instead. truncateValues can shorten the payload's string values,
 * passing along the required key list. Two static counters shared by every instance are stepped
 * modulo 128 on most calls, and their parity chooses which of two branches a method takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRecord implements Comparable {

    /**
     * Shared step counters: a method adds a constant to one and stores the sum modulo 128 in the
     * other, so values stay within 0..127. For example, with stateCounter at 1, getPriority sets
     * stateIndex to (1 + 67) % 128 = 68.
     */
    private static int stateIndex;
    private static int stateCounter = 1;
    /**
     * Mixing constant used by decodeString both to seed KeyPrefixDecoder.decode and to scale each
     * position's XOR term.
     */
    private static long decodeKey = -7854428692493212157L;
    private StoredEvent source;

    public JsonRecord(StoredEvent source) {
        this.source = source;
    }

    // Decodes an obfuscated string constant; the first four chars of the decoded buffer are the mixing seed.
    private static String decodeString(String str, int i) {
        char[] cs = str != null ? str.toCharArray() : null;
        // The lock guards KeyPrefixDecoder's static index and offset, which this loop uses as its
        // cursor, so concurrent decodes cannot interleave them.
        synchronized (KeyPrefixDecoder.lock) {
            char[] decoded = KeyPrefixDecoder.decode(decodeKey, cs, i);
            KeyPrefixDecoder.index = 4;
            while (true) {
                int i1 = KeyPrefixDecoder.index;
                if (i1 >= decoded.length) {
                    // Once every char is processed, the four seed chars are dropped, so a buffer
                    // of length n yields a string of n - 4 chars.
                    return new String(decoded, 4, decoded.length - 4);
                }
                int i2 = KeyPrefixDecoder.offset = i1 - 4;
                // Each char from position 4 on is XORed with one of the four seed chars (position
                // mod 4) and with its offset times decodeKey; the char cast keeps only the low 16
                // bits. At position 6 the offset is 2 and seed char 2 is used.
                decoded[i1] = (char) (decoded[i1] ^ decoded[i1 % 4] ^ i2 * decodeKey);
                i1++;
                KeyPrefixDecoder.index = i1;
            }
        }
    }

    private long getPriority() {
        stateIndex = (stateCounter + 67) % 128;
        // optInt yields 0 when the key is missing or cannot be read as a number, so such records
        // rank as priority 0.
        long j = this.getJson().optInt(decodeString("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        stateIndex = (stateCounter + 27) % 128;
        return j;
    }

    /**
     * Nothing is cached here; each call asks the wrapped event for its JSON, and the lock is the
     * same one truncateValues holds.
     */
    public final synchronized JSONObject getJson() {
        int i = stateIndex + 37;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            return this.source.getJson();
        }
        this.source.getJson();
        throw null;
    }

    private long getId() {
        int i = stateCounter + 11;
        stateIndex = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        JSONObject json;
        if (i1 != 0) {
            json = this.getJson();
            Color.argb(0, 1, 1, 1);
        } else {
            json = this.getJson();
            i2 = Color.argb(0, 0, 0, 0) + 1;
        }
        // optLong returns 0 for a missing key, so records lacking an id compare as id 0.
        return json.optLong(decodeString("", i2).intern());
    }

    private String getSourceName() {
        stateCounter = (stateIndex + 115) % 128;
        // The event's id serves as the identity that equals and hashCode rely on.
        String sourceName = this.source.getId();
        int i = stateCounter + 55;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sourceName;
    }

    public final String getValue() {
        int i = stateCounter + 1;
        stateIndex = i % 128;
        JSONObject json;
        int i1;
        if (i % 2 != 0) {
            json = this.getJson();
            i1 = 0 - ViewConfiguration.getScrollDefaultDelay() % 67;
        } else {
            json = this.getJson();
            i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        }
        // optString returns an empty string rather than null when the key is absent.
        String str = json.optString(decodeString("", i1).intern());
        int i2 = stateCounter + 105;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 18 / 0;
        }
        return str;
    }

    public final void putValue(String str) {
        int i = stateIndex + 49;
        stateCounter = i % 128;
        int i1 = i % 2;
        try {
            JSONObject json;
            String key;
            if (i1 == 0) {
                json = this.getJson();
                key = decodeString("", -TextUtils.indexOf("", 'b'));
            } else {
                json = this.getJson();
                key = decodeString("", -TextUtils.indexOf("", '0'));
            }
            // put replaces any existing value under the key; a JSONException is swallowed, and the
            // method returns before the closing counter step.
            json.put(key.intern(), str);
        } catch (JSONException e) {
            return;
        }
        stateIndex = (stateCounter + 111) % 128;
    }

    private static List<String> getRequiredKeys() {
        stateCounter = (stateIndex + 125) % 128;
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove keys.
        List asList = Arrays.asList(new String[]{JsonKeys.REQUIRED_KEY});
        int i = stateIndex + 63;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 95 / 0;
        }
        return asList;
    }

    /**
     * Returns -1, 0 or 1 by numeric priority: priorities 2 and 7 give -1, and 7 and 7 give 0.
     */
    private int comparePriority(JsonRecord jsonRecord) {
        int i = stateCounter + 69;
        stateIndex = i % 128;
        long priority;
        long priority2;
        if (i % 2 != 0) {
            priority = this.getPriority();
            priority2 = jsonRecord.getPriority();
            int i1 = 47 / 0;
            if (priority < priority2) {
                return -1;
            }
        } else {
            priority = this.getPriority();
            priority2 = jsonRecord.getPriority();
            if (priority < priority2) {
                return -1;
            }
        }
        if (priority == priority2) {
            return 0;
        }
        int i1 = stateCounter + 101;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return 1;
    }

    /**
     * Orders by id first and falls back to priority only on a tie. Ids 3 and 9 give -1 without
     * reading priority, while ids 5 and 5 defer to comparePriority.
     */
    private int compareIds(JsonRecord jsonRecord) {
        stateIndex = (stateCounter + 13) % 128;
        long id = this.getId();
        long id2 = jsonRecord.getId();
        if (id < id2) {
            return -1;
        }
        if (id == id2) {
            int i = comparePriority(jsonRecord);
            stateCounter = (stateIndex + 93) % 128;
            return i;
        }
        return 1;
    }

    @Override
    public final int compareTo(Object obj) {
        stateIndex = (stateCounter + 57) % 128;
        // The cast means comparing against anything other than a JsonRecord raises
        // ClassCastException.
        int result = compareIds((JsonRecord) obj);
        int i = stateIndex + 5;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = stateCounter + 95;
        int i1 = i % 128;
        stateIndex = i1;
        if (i % 2 != 0) {
            throw null;
        }
        if (this == obj) {
            return true;
        }
        // A null argument skips to the final counter step and returns false.
        if (obj != null) {
            i1 += 71;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                Class c = obj.getClass();
                int i2 = 95 / 0;
                // Exact class match is required before the source ids are compared.
                if (JsonRecord.class == c) {
                    return getSourceName().equals(((JsonRecord) obj).getSourceName());
                }
            } else {
                Class c = obj.getClass();
                if (JsonRecord.class == c) {
                    return getSourceName().equals(((JsonRecord) obj).getSourceName());
                }
            }
        }
        stateIndex = (stateCounter + 117) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the source id, matching equals, so records wrapping events with the same id share
        // a hash. A record whose JSON is null goes to the later path, which returns 0.
        if (this.getJson() != null) {
            int i = stateCounter + 45;
            stateIndex = i % 128;
            int hashCode;
            if (i % 2 != 0) {
                hashCode = getSourceName().hashCode();
                int i1 = 85 / 0;
            } else {
                hashCode = getSourceName().hashCode();
            }
            return hashCode;
        }
        int i = stateCounter + 73;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return 0;
    }

    @Override
    public final String toString() {
        int i = stateIndex + 37;
        stateCounter = i % 128;
        String jSONObj;
        if (i % 2 == 0) {
            // Renders the wrapped JSON in its compact single-line form.
            jSONObj = this.getJson().toString();
            int i1 = 30 / 0;
        } else {
            jSONObj = this.getJson().toString();
        }
        int i1 = stateCounter + 33;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return jSONObj;
    }

    public final StoredEvent getSource() {
        int i = stateIndex + 3;
        int i1 = i % 128;
        stateCounter = i1;
        StoredEvent event;
        if (i % 2 == 0) {
            // Hands out the wrapped event itself, so callers share its JSON with this record.
            event = this.source;
            int i2 = 64 / 0;
        } else {
            event = this.source;
        }
        i1 += 65;
        stateIndex = i1 % 128;
        return event;
    }

    public final synchronized void truncateValues(int valueMaxLength) {
        stateCounter = (stateIndex + 61) % 128;
        // The null check skips truncation for events without a payload. Otherwise the JSON is
        // fetched again and handed to JsonUtils together with the length limit and the required
        // key list.
        if (this.source.getJson() != null) {
            JsonUtils.truncateStringValues(this.source.getJson(), valueMaxLength, getRequiredKeys());
        }
        int i1 = stateCounter + 83;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 96 / 0;
        }
    }

    public final String getOptionalValue() {
        stateIndex = (stateCounter + 57) % 128;
        // The null fallback lets callers tell an absent key apart from an empty string, unlike
        // getValue.
        String optString = this.getJson().optString(decodeString("", Color.alpha(0) + 1).intern(), null);
        int i = stateCounter + 93;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return optString;
    }
}
