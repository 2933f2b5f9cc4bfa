/*
 * Supplies a BaseAdapter that reports an adapter name, an SDK key and the HyBid class, and builds
 * a HyBidProvider from that key. Both strings come from decodeString, which runs a
 * multiply-with-carry stream seeded from two key arrays and xors it into the input. Its loop index
 * and last value are static CharDecoderState fields, so it holds CharDecoderState.LOCK. Each
 * public method updates cycleIndex or stateValue modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidAdapter extends BaseAdapter {

    private static int cycleIndex = 1;
    /**
     * keyHash, offset and seedChar are xored into every output char alongside the stream value.
     */
    private static long keyHash;
    private static int offset;
    private static char seedChar = 55162;
    private static int stateValue;

    @Override
    public final AdProvider createProvider() {
        // The key comes from getSdkKey, so its counter update runs before this one.
        HyBidProvider provider = new HyBidProvider(getSdkKey());
        cycleIndex = (stateValue + 87) % 128;
        return provider;
    }

    // Decodes the input with a keyed linear-congruential stream seeded from the two key strings.
    private static String decodeString(String input, char key, int shift, String secondKey, String firstKey) {
        // Both key strings need at least four chars, because state and carry are indexed modulo 4
        // and carry[2] is written directly. input must be non-null.
        char[] firstChars = firstKey != null ? firstKey.toCharArray() : null;
        char[] secondChars = secondKey != null ? secondKey.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (CharDecoderState.LOCK) {
            // state and carry are working copies, with one slot rewritten on every step.
            char[] state = firstChars.clone();
            char[] carry = secondChars.clone();
            // The key char perturbs the first state word and shift is added to the third carry
            // word, truncated to its low 16 bits by the char cast.
            state[0] = (char) (key ^ state[0]);
            carry[2] += (char) shift;
            int length = inputChars.length;
            char[] output = new char[length];
            CharDecoderState.index = 0;
            while (true) {
                int index = CharDecoderState.index;
                if (index >= length) {
                    return new String(output);
                }
                // At step i the stream char is (state[i%4] * 32718 + carry[(i+2)%4]) mod 65535,
                // and it replaces slot (i+3)%4. E.g. step 0 reads state[0] and carry[2] and writes
                // slot 3.
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carryValue = carry[carryIndex];
                char next = (char) ((product + carryValue) % 65535);
                CharDecoderState.lastChar = next;
                // The new carry uses the old state at the target slot, so it must be computed
                // before the next line overwrites that slot; swapping them changes every later
                // char.
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carryValue) / 65535);
                state[targetIndex] = next;
                int position = CharDecoderState.index;
                // keyHash is a long, so the xor is computed in long and narrowed back to the low
                // 16 bits.
                output[position] = (char) (next ^ inputChars[position] ^ keyHash ^ offset ^ seedChar);
                CharDecoderState.index = position + 1;
            }
        }
    }

    @Override
    public final String getAdapterName() {
        stateValue = (cycleIndex + 21) % 128;
        String adapterName = decodeString("",
                (char) (41080 - Color.blue(0)), ViewConfiguration.getMaximumFlingVelocity() >> 16, "\0\0\0\0",
                "").intern();
        int counter = cycleIndex + 69;
        stateValue = counter % 128;
        if (counter % 2 != 0) {
            int trap = 33 / 0;
        }
        return adapterName;
    }

    @Override
    public final Class getSdkClass() {
        int current = cycleIndex;
        stateValue = (current + 87) % 128;
        Class<HyBid> clazz = HyBid.class;
        stateValue = (current + 67) % 128;
        return clazz;
    }

    @Override
    public final String getSdkKey() {
        int counter = cycleIndex + 75;
        stateValue = counter % 128;
        int parity = counter % 2;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        char key;
        int shift;
        // key is the three-way sign of the packed group position against 1 or 0, narrowed to char,
        // so -1 becomes 65535.
        if (parity != 0) {
            key = (char) (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1);
            shift = -341299470 >> View.MeasureSpec.makeMeasureSpec(0, 1);
        } else {
            key = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            shift = -341299470 - View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        String sdkKey = decodeString("", key, shift, "\0\0\0\0",
                "").intern();
        // stateValue is recomputed from cycleIndex after the decode, replacing the value set at
        // entry.
        stateValue = (cycleIndex + 5) % 128;
        return sdkKey;
    }
}
