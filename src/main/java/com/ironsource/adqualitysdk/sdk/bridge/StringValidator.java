package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Map;

/**
 * Static helpers for event maps and key/value lengths. All state is static and shared by every
 * caller.
 */
public final class StringValidator {

    // Control-flow counters; they only decide which branch is taken.
    private static int stepIndex;
    private static int tempIndex = 1;
    private static char[] keyChars = {'a', '\u683e', '\ud0c5', '\u3951', '\ua101', '\u09ac', '\u7275', '\uda02',
            '\u428f', '\uab48', '\u13e8', '\u7bb1', '\ue45a'};
    private static long keyMask = -7742002117330638758L;

    /**
     * Checks a map against its entry limit.
     * Returns true only when the map doesn't contain the given key and already holds
     * five entries, or six when it contains the decoded key.
     *
     * @param map Map to check for it's size.
     * @param key Key to check in map.
     * @return {@code true} if the key is new and the map has reached its limit, otherwise {@code false}.
     */
    public static boolean canAddEntry(final Map<String, String> map, final String key) {
        stepIndex = (tempIndex + 97) % 128;
        // A key already in the map never counts against the limit, so replacing an existing entry
        // always gives false.
        if (!map.containsKey(key)) {
            // The limit is 5, or 6 when the map holds the decoded key. For example, 5 entries
            // without that key plus a new key gives true, while 5 entries including it gives
            // false.
            if (map.size() >= (calculateAvailableMapSize(map) ? 1 : 0) + 5) {
                stepIndex = ((tempIndex = (stepIndex + 109) % 128) + 83) % 128;
                return true;
            }
            return false;
        }
        tempIndex = (stepIndex + 95) % 128;
        return false;
    }

    /**
     * Char i is keyChars[offset + i] ^ (i * keyMask) ^ key. offset + len must stay within the 13
     * table entries, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeChars(char key, int len, int offset) {
        // DecryptState.index is shared static state. The lock keeps concurrent calls from stepping
        // over each other's index.
        synchronized (DecryptState.lock) {
            char[] c = new char[len];
            DecryptState.index = 0;
            while (DecryptState.index < len) {
                // At index 0 the mask term is zero, so the first char is keyChars[offset] ^ key.
                // The long result is cut to its low 16 bits.
                c[DecryptState.index] = (char) (keyChars[offset + DecryptState.index] ^ DecryptState.index * keyMask ^ key);
                ++DecryptState.index;
            }
            return new String(c);
        }
    }

    /**
     * Compares the given text with a decoded string.
     *
     * @param key Text to compare.
     * @return {@code true} if the decoded string equals the given text.
     */
    public static boolean matchesDecoded(String key) {
        int next_index = stepIndex + 41;
        tempIndex = next_index % 128;
        String decoded;
        if (next_index % 2 == 0) {
            android.os.Process.getElapsedCpuTime();
            char c = (char) 0;
            int len = (ViewConfiguration.getLongPressTimeout() + 32) * 94;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            decoded = decodeChars(c, len, -1 << (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1));
        } else {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char c = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            // getLongPressTimeout() is far below 65536, so the shift yields 0 and len is 13. A
            // positive CPU time makes c 0, and a positive friction makes the offset 0.
            int len = 13 - (ViewConfiguration.getLongPressTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            decoded = decodeChars(c, len, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        }
        // equals on a null key returns false rather than throwing.
        return decoded.intern().equals(key);
    }

    /**
     * Checks whether the map contains the decoded key that allows one more entry.
     *
     * @param map Map to check.
     * @return {@code true} if the map contains the decoded key.
     */
    private static boolean calculateAvailableMapSize(final Map<String, String> map) {
        int next_index = stepIndex + 113;
        tempIndex = next_index % 128;
        // Color.rgb(0, 0, 0) is 0xFF000000 (-16777216), so the second branch asks for 13 chars
        // from offset 0, the whole table.
        return map.containsKey((next_index % 2 == 0
                ? decodeChars((char) TextUtils.getOffsetAfter("", 0), 16777229 >> Color.rgb(0, 0, 0), Color.red(1))
                : decodeChars((char) TextUtils.getOffsetAfter("", 0), Color.rgb(0, 0, 0) + 16777229, Color.red(0))).intern());
    }

    /**
     * Used to determine whether given key-value pair passes the length check
     * with a limit of 64 for both key and value.
     *
     * @param key Event key to check.
     * @param value Event value to check.
     * @return {@code true} if both key and value pass the check, otherwise {@code false}.
     */
    public static boolean areWithinLimit(final String key, final String value) {
        tempIndex = (stepIndex + 59) % 128;
        // The value is only checked once the key has passed.
        if (StringLimits.isValidLength(key, 64)) {
            tempIndex = (stepIndex + 45) % 128;
            if (StringLimits.isValidLength(value, 64)) {
                tempIndex = (stepIndex + 65) % 128;
                return true;
            }
        }
        return false;
    }
}
