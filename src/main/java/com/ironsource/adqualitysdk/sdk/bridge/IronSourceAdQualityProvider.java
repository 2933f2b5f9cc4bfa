/*
 * The SDK's own provider. It always reports itself enabled and ready, registers no functions
 * (getFunctions returns a new empty map), and does not resolve classes. getSdkVersion builds its
 * answer with the private XOR decoder, using an offset derived from the sign of
 * AudioTrack.getMinVolume(). The static state counters only step between calls and carry no data.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;

import java.util.HashMap;
import java.util.Map;

public final class IronSourceAdQualityProvider extends AdProvider {
    /**
     * The constant XORed into every character by decode.
     */
    private static long key = 8450337483773854550L;
    private static int state = 1;
    private static int nextState;

    public IronSourceAdQualityProvider(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        nextState = (state + 79) % 128;
        float minVolume = AudioTrack.getMinVolume();
        // The decode offset is 49451 minus the sign of the minimum volume, so it can only be
        // 49450, 49451 or 49452.
        String s = decode("", 49451 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();
        nextState = (state + 33) % 128;
        return s;
    }

    @Override
    public final Class findClass(String str) {
        int i1 = nextState + 61;
        int i2 = i1 % 128;
        state = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        i2 += 87;
        nextState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 95 / 0;
        }
        return null;
    }

    @Override
    public final Map<String, BridgeFunction> getFunctions() {
        HashMap<String, BridgeFunction> hashMap = new HashMap<>();
        int i1 = nextState + 93;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    /**
     * Always true; nothing is checked.
     */
    @Override
    public final boolean isEnabled() {
        nextState = (state + 37) % 128;
        return true;
    }

    @Override
    public final boolean isReady() {
        int i1 = state + 109;
        nextState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return true;
    }

    // Decodes an obfuscated string with a position-dependent XOR.
    private static String decode(String str, int i) {
        char[] toCharArray = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            CipherState.key = i;
            char[] result = new char[toCharArray.length];
            CipherState.index = 0;
            while (CipherState.index < toCharArray.length) {
                result[CipherState.index] = (char) ((int) ((((long) toCharArray[CipherState.index]) ^ (CipherState.key * ((long) CipherState.index))) ^ key));
                CipherState.index++;
            }
            return new String(result);
        }
    }
}
