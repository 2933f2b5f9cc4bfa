/*
 * Returns a device identifier: it first reads a Settings.Secure value whose name comes from
 * decodeString, and if that value is null it logs through DebugLog and falls back to a UUID kept
 * in SharedPreferences. The preference file name and key are also produced by decodeString, which
 * works under a shared lock. The static toggle and counter values are stepped modulo 128 on every
 * public and helper call. The parity of toggle decides which preference file and key
 * loadOrCreateUuid reads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class DeviceIdProvider {
    /**
     * Each method derives one of these two values from the other, keeping both in 0..127.
     */
    private static int toggle;
    private static int counter = 1;
    /**
     * Four 16-bit key words that decodeString mixes into every round.
     */
    private static char keyA = '\uaba9';
    private static char keyB = '\ua251';
    private static char keyC = '\uc022';
    private static char keyD = '\ub43c';

    private static void applyProperty(String s, String s1) {
        counter = (toggle + 105) % 128;
        DebugLog.log(s, s1);
        int next = counter + 63;
        toggle = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes char pairs with a 16-round TEA-style cipher and keeps the first length chars
    private static String decodeString(String encoded, int length) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = (char[]) null;
        }
        // Holding the lock keeps the shared TeaDecodeState.index from being advanced by two
        // decodes at once.
        synchronized (TeaDecodeState.lock) {
            char output[] = new char[chars.length];
            TeaDecodeState.index = 0;
            char block[] = new char[2];
            // Two chars are consumed per pass, so the input length must be even or chars[index +
            // 1] runs past the end.
            while (TeaDecodeState.index < chars.length) {
                block[0] = chars[TeaDecodeState.index];
                block[1] = chars[TeaDecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 each round in int arithmetic, so it is
                // 17721 after the first round; char casts keep each half to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    right -= ((left << 4) + keyA) ^ (left + sum) ^ ((left >>> 5) + keyC);
                    block[1] = right;
                    block[0] = (char) (left - ((keyD + (right >>> 5)) ^ ((right << 4) + keyB ^ (right + sum))));
                    sum -= 40503;
                }

                output[TeaDecodeState.index] = block[0];
                output[TeaDecodeState.index + 1] = block[1];
                TeaDecodeState.index += 2;
            }
            // Only the first length chars are kept, and length must not exceed the input length.
            return new String(output, 0, length);
        }
    }

    public static String getDeviceId(Context context) {
        String uuid = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                decodeString("", 10 - Color.green(0)).intern());
        if (uuid == null) {
            toggle = (counter + 101) % 128;
            long b = android.os.Process.getElapsedCpuTime();
            // The first length is 34 minus the sign of the elapsed CPU time, so it is 33 when that
            // time is positive; View.resolveSizeAndState(0, 0, 0) yields 0, so the second length
            // is 46.
            applyProperty(decodeString("", 34 - (b < 0 ? -1 : (b == 0 ? 0 : 1))).intern(), decodeString("", View.resolveSizeAndState(0, 0, 0) + 46).intern());
            uuid = loadOrCreateUuid(context);
        }
        int next = toggle + 27;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return uuid;
    }

    private static String loadOrCreateUuid(Context context) {
        int next = toggle + 51;
        counter = next % 128;
        SharedPreferences prefs;
        String key;
        String stored;
        String decodedKey;
        // The parity of toggle + 51 selects the preference file and key to read.
        if (next % 2 == 0) {
            prefs = context.getSharedPreferences(decodeString("", View.MeasureSpec.getMode(1) * 87).intern(), Context.MODE_PRIVATE);

            {
                long a = ViewConfiguration.getGlobalActionKeyTimeout();
                // With a positive timeout, 7 >> 1 gives a key length of 3.
                decodedKey = decodeString("", 7 >> (a < 0 ? -1 : (a == 0 ? 0 : 1)));
            }
            key = decodedKey.intern();
            stored = prefs.getString(key, null);
            if (!TextUtils.isEmpty(stored)) {
                return stored;
            }
        } else {
            // MeasureSpec.getMode(0) is 0, so the file name length is 11.
            prefs = context.getSharedPreferences(decodeString("", View.MeasureSpec.getMode(0) + 11).intern(), Context.MODE_PRIVATE);
            {
                long b = ViewConfiguration.getGlobalActionKeyTimeout();
                // With a positive timeout, the key length is 18.
                decodedKey = decodeString("", (b < 0 ? -1 : (b == 0 ? 0 : 1)) + 17);
            }
            key = decodedKey.intern();
            stored = prefs.getString(key, null);
            if (!TextUtils.isEmpty(stored)) {
                return stored;
            }
        }
        // Reached only when the chosen key is missing or empty, so an existing value is never
        // overwritten.
        String uuid = UUID.randomUUID().toString();
        // commit() writes synchronously, so the stored UUID is in place before it is returned;
        // getMode(0) is 0, which gives a key length of 18.
        prefs.edit().putString(decodeString("", 18 - View.MeasureSpec.getMode(0)).intern(), uuid).commit();
        toggle = (counter + 55) % 128;
        return uuid;
    }

    /**
     * Forwards to DebugLog.logWarning and steps both counters in the same way as applyProperty.
     */
    public static void setProperty(String s, String s1){
        int next = counter + 79;
        toggle = next % 128;
        int parity = next % 2;
        DebugLog.logWarning(s, s1);
        if (parity != 0) {
            int trap = 13 / 0;
        }
        counter = (toggle + 65) % 128;
    }
}
