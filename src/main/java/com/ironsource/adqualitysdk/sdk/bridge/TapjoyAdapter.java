/*
 * Supplies a BaseAdapter that reports an adapter name, an SDK key and the Tapjoy class, and builds
 * a TapjoyClassLookup from that key. decodeString runs 16 inverse rounds over each two-char block,
 * keyed by the four seed chars. Its position counter is static, so it holds TeaDecodeState.LOCK.
 * Each public method moves cycleIndex, stateValue or both modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.tapjoy.Tapjoy;

public final class TapjoyAdapter extends BaseAdapter {

    private static int cycleIndex = 1;
    /**
     * Four 16-bit key words: A and C mix into the right-half update, B and D into the left.
     */
    private static char seedCharA = 49625;
    private static char seedCharB = 26693;
    private static char seedCharC = 17862;
    private static char seedCharD = 54333;
    private static int stateValue;

    // Decrypts the input in two-char blocks with a 16-round TEA-style cipher.
    private static String decodeString(String input, int length) {
        // input must be non-null with an even length, since each step also reads chars[index + 1].
        // length must not exceed the input length, as it bounds the returned chars.
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (TeaDecodeState.LOCK) {
            char[] output = new char[chars.length];
            TeaDecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = TeaDecodeState.index;
                if (index >= chars.length) {
                    // Decoded chars past length are dropped.
                    return new String(output, 0, length);
                }
                block[0] = chars[index];
                block[1] = chars[index + 1];
                // Every block restarts from sum 58224 and subtracts 40503 per round, so 16 rounds
                // lower it by 648048.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The right half is undone first from the current left, then the left from the
                    // new right. The char casts wrap each half modulo 65536.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + seedCharA ^ (left >>> 5) + seedCharC));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + seedCharB;
                    block[0] = (char) (left - ((newRight >>> 5) + seedCharD ^ mixed));
                    sum -= 40503;
                }
                int position = TeaDecodeState.index;
                output[position] = block[0];
                output[position + 1] = block[1];
                TeaDecodeState.index = position + 2;
            }
        }
    }

    @Override
    public final String getAdapterName() {
        int counter = stateValue + 21;
        cycleIndex = counter % 128;
        // The counter's parity chooses how the output length is computed.
        String adapterName = decodeString("",
                counter % 2 == 0 ? 126 << TextUtils.indexOf("", '\u001e', 0, 0) : 16 - TextUtils.indexOf("", '0', 0, 0))
                .intern();
        cycleIndex = (stateValue + 5) % 128;
        return adapterName;
    }

    @Override
    public final Class getSdkClass() {
        // cycleIndex is set first and stateValue is derived from it, so stateValue moves on by 54
        // modulo 128 per call, e.g. 0 becomes 54.
        int current = cycleIndex = (stateValue + 13) % 128;
        Class<Tapjoy> clazz = Tapjoy.class;
        stateValue = (current + 41) % 128;
        return clazz;
    }

    @Override
    public final AdProvider createProvider() {
        // The lookup receives the key from getSdkKey, whose counter updates run first.
        TapjoyClassLookup tapjoyClassLookup = new TapjoyClassLookup(getSdkKey());
        int counter = stateValue + 91;
        cycleIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return tapjoyClassLookup;
    }

    @Override
    public final String getSdkKey() {
        stateValue = (cycleIndex + 123) % 128;
        String sdkKey = decodeString("", TextUtils.getTrimmedLength("") + 6).intern();
        int counter = cycleIndex + 15;
        stateValue = counter % 128;
        if (counter % 2 != 0) {
            int trap = 22 / 0;
        }
        return sdkKey;
    }
}
