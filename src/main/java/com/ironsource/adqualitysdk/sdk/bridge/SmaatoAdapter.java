/*
 * Ties the Smaato network to the SDK: it names the network's SDK class, supplies its label and key
 * strings, and creates a SmaatoProvider holding that key. The strings come from decodeString, a
 * TEA-style decryption with 16 rounds keyed by four static chars, run under TeaDecodeState.lock
 * because its index is a shared static. cursor and tick are counters that each call steps modulo
 * 128, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoAdapter extends BaseAdapter {
    private static char key1 = 39923;
    private static int cursor = 0;
    private static char key2 = 36943;
    private static int tick = 1;
    private static char key3 = 11174;
    private static char key4 = 32826;

    @Override
    public final AdProvider createProvider() {
        // getSdkKey is called for every provider created, so the key is decoded again each time.
        SmaatoProvider provider = new SmaatoProvider(getSdkKey());
        tick = (cursor + 45) % 128;
        if (tick % 2 == 0) {
            int unused = 13 / 0;
        }
        return provider;
    }

    // Decrypts pairs of chars with a TEA-style block cipher and keeps the first length chars.
    private static String decodeString(String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;

        synchronized (TeaDecodeState.lock) {
            // Chars are decrypted two at a time, so str needs an even length, and length must not
            // exceed the length of str.
            char[] result = new char[charArray.length];
            TeaDecodeState.index = 0;
            char[] subArray = new char[2];
            while (TeaDecodeState.index < charArray.length) {
                subArray[0] = charArray[TeaDecodeState.index];
                subArray[1] = charArray[TeaDecodeState.index + 1];
                // 58224 is 16 × 40503 modulo 65536, so after the 16 subtractions sum is a multiple
                // of 65536, which is 0 in 16 bits, and the rounds are undone from last to first.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // The char casts keep every intermediate value at 16 bits.
                    subArray[1] = (char) (subArray[1] - (((subArray[0] << 4) + key1) ^ (subArray[0] + sum) ^ ((subArray[0] >>> 5) + key2)));
                    subArray[0] = (char) (subArray[0] - (((subArray[1] << 4) + key3) ^ (subArray[1] + sum) ^ ((subArray[1] >>> 5) + key4)));
                    sum -= 40503;
                }
                result[TeaDecodeState.index] = subArray[0];
                result[TeaDecodeState.index + 1] = subArray[1];
                TeaDecodeState.index = TeaDecodeState.index + 2;
            }
            return new String(result, 0, length);
        }
    }

    @Override
    public final String getAdapterName() {
        tick = (cursor + 65) % 128;
        float scrollFactor = ViewConfiguration.getScrollFriction();
        // The length is 28 plus the sign of the scroll friction, which is 29 when the friction is
        // positive.
        String label = decodeString("", 28 + (scrollFactor > 0.0f ? 1 : (scrollFactor == 0.0f ? 0 : -1))).intern();
        tick = (cursor + 15) % 128;
        return label;
    }

    @Override
    public final Class getSdkClass() {
        tick = (cursor + 47) % 128;
        // The class literal needs the Smaato SDK on the class path; without it, this line fails
        // with NoClassDefFoundError.
        Class smaatoSdkClass = SmaatoSdk.class;
        tick = (cursor + 13) % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        return smaatoSdkClass;
    }

    @Override
    public final String getSdkKey() {
        tick = (cursor + 27) % 128;
        String key;
        if (tick % 2 == 0) {
            // Color.argb(1, 1, 0, 1) is 0x01010001, and a Java int shift uses only its low five
            // bits, which are 1 here, so 106 >>> 1 keeps 53 chars.
            key = decodeString("", 
                106 >>> Color.argb(1, 1, 0, 1)
            ).intern();
        } else {
            // argb(0, 0, 0, 0) is 0, so this branch keeps 6 chars.
            key = decodeString("", 
                6 + Color.argb(0, 0, 0, 0)
            ).intern();
        }
        cursor = (tick + 93) % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return key;
    }
}
