/*
 * Supplies the BidMachine adapter's name, SDK key, SDK class and provider to the adapter
 * framework. The name and key come from decode, which XORs each char while holding
 * CipherState.lock. createProvider passes getSdkKey's result into a new BidMachineBridge. Each
 * accessor also updates nextCounter from counter, and in three of them the parity of that sum
 * picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

public final class BidMachineAdapter extends BaseAdapter {
    private static long keyLong = 3971785984655618680L;
    // Rolling counters; their parity selects the branch taken in each accessor.
    private static int counter = 0;
    private static int nextCounter = 1;

    @Override
    public final String getAdapterName() {
        nextCounter = (counter + 61) % 128;
        String str = decode("", (ViewConfiguration.getTapTimeout() >> 16) + 15889).intern();
        nextCounter = (counter + 3) % 128;
        return str;
    }

    @Override
    public final String getSdkKey() {
        int i = counter + 63;
        nextCounter = i % 128;
        // Color.argb(0, 1, 0, 0) is 65536, and an int shift uses only the low five bits of its
        // distance, which are zero here, so an even sum gives multiplier 24653 and an odd sum
        // gives 0 + 2621 = 2621.
        String str = decode("", i % 2 == 0 ? 24653 << Color.argb(0, 1, 0, 0) : Color.argb(0, 0, 0, 0) + 2621).intern();
        return str;
    }

    // XORs each char with its index times the given multiplier and the class key.
    private static String decode(String str, int multiplier) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            CipherState.multiplier = multiplier;
            char[] result = new char[charArray.length];
            CipherState.index = 0;
            while (true) {
                int i = CipherState.index;
                if (i < charArray.length) {
                    // The XOR widens to long and the char cast keeps only the low 16 bits; at
                    // index 0 the multiplier term is zero, so only keyLong's low bits apply.
                    result[i] = (char) (charArray[i] ^ ((CipherState.multiplier * i) ^ keyLong));
                    CipherState.index++;
                } else {
                    return new String(result);
                }
            }
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = counter + 121;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return BidMachine.class;
    }

    @Override
    public final AdProvider createProvider() {
        AdProvider provider = new BidMachineBridge(getSdkKey());
        int i = counter + 73;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }
}
