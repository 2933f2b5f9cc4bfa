/*
 * Supplies an empty function map and resolves no class, so findClass returns null or throws. Its
 * version string comes from decode, which XORs each character with the class key and with a
 * multiplier times the character's position. Static counters are updated modulo 128, and their
 * parity can make a method throw.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class TextClassResolver extends AdProvider {
    private static long key = 5247136490012805003L;
    private static int nextState;
    private static int state = 1;

    public TextClassResolver(String str) {
        super(str);
    }

    @Override
    public final Map<String, BridgeFunction> getFunctions() {
        HashMap<String, BridgeFunction> hashMap = new HashMap<>();
        int i1 = nextState + 61;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    @Override
    public final boolean isEnabled() {
        state = (nextState + 107) % 128;
        return true;
    }

    @Override
    public final String getSdkVersion() {
        state = (nextState + 49) % 128;
        // TextUtils.indexOf("", "") returns 0, so the multiplier passed to decode is 997.
        String s = decode("", TextUtils.indexOf("", "") + 997).intern();
        state = (nextState + 19) % 128;
        return s;
    }

    @Override
    public final Class findClass(String str) {
        // When state is even, state+75 is odd, so the division by zero throws ArithmeticException
        // before null can be returned.
        int i1 = state + 75;
        nextState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 26 / 0;
        }
        return null;
    }

    // Decodes an obfuscated string with a position-dependent XOR.
    private static String decode(String str, int i) {
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // The lock is needed because CipherState.key and CipherState.index are static and are
        // reassigned by every call.
        synchronized (CipherState.lock) {
            CipherState.key = i;
            char[] result = new char[toCharArray.length];
            CipherState.index = 0;
            while (CipherState.index < toCharArray.length) {
                // At position 0 the multiplier term is zero, so only the class key applies. At
                // position 2 the term is 997*2=1994. The cast keeps the low 16 bits.
                result[CipherState.index] = (char) ((int) ((((long) toCharArray[CipherState.index]) ^ (CipherState.key * ((long) CipherState.index))) ^ key));
                CipherState.index++;
            }
            return new String(result);
        }
    }
}
