package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class EventClassResolver extends AdProvider {
    private static int state = 1;
    private static char modulus = '\u0003';
    private static int nextState;
    private static char[] charTable = {};

    public EventClassResolver(String str) {
        super(str);
    }

    @Override
    public final Map<String, BridgeFunction> getFunctions() {
        HashMap<String, BridgeFunction> hashMap = new HashMap<>();
        nextState = (state + 121) % 128;
        return hashMap;
    }

    @Override
    public final String getSdkVersion() {
        int i = state + 13;
        nextState = i % 128;
        int length;
        byte offset;
        if (i % 2 != 0) {
            length = (byte) KeyEvent.getModifierMetaStateMask() + 67;
            offset = (byte) (97 % (ViewConfiguration.getScrollBarFadeDuration() - 68));
        } else {
            length = (byte) KeyEvent.getModifierMetaStateMask() + 8;
            offset = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 86);
        }
        String s = decode(length, offset, "").intern();
        int i2 = state + 23;
        nextState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    @Override
    public final boolean isEnabled() {
        int i = (state = (nextState + 77) % 128) + 109;
        nextState = i % 128;
        if (i % 2 != 0) {
            int i1 = 85 / 0;
        }
        return true;
    }

    @Override
    public final Class findClass(String str) {
        int i = state + 79;
        int i1 = i % 128;
        nextState = i1;
        if (i % 2 != 0) {
            throw null;
        }
        i1 += 91;
        state = i1 % 128;
        return null;
    }

    // Decodes an obfuscated string by substituting character pairs from the char table.
    private static String decode(int i, byte i2, String str) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] cArr = charTable;
            char c = modulus;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - i2);
            }
            if (i > 1) {
                DecodeState.index = 0;
                while (true) {
                    int i4 = DecodeState.index;
                    if (i4 >= i) {
                        break;
                    }
                    DecodeState.first = charArray[i4];
                    DecodeState.second = charArray[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        cArr2[DecodeState.index] = (char) (DecodeState.first - i2);
                        cArr2[DecodeState.index + 1] = (char) (DecodeState.second - i2);
                    } else {
                        DecodeState.quotient1 = DecodeState.first / c;
                        DecodeState.remainder1 = DecodeState.first % c;
                        DecodeState.quotient2 = DecodeState.second / c;
                        DecodeState.remainder2 = DecodeState.second % c;
                        if (DecodeState.remainder1 == DecodeState.remainder2) {
                            DecodeState.quotient1 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.quotient1, c, 1, c);
                            DecodeState.quotient2 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.quotient2, c, 1, c);
                            int i3 = (DecodeState.quotient1 * c) + DecodeState.remainder1;
                            int i5 = (DecodeState.quotient2 * c) + DecodeState.remainder2;
                            int i6 = DecodeState.index;
                            cArr2[i6] = cArr[i3];
                            cArr2[i6 + 1] = cArr[i5];
                        } else if (DecodeState.quotient1 == DecodeState.quotient2) {
                            DecodeState.remainder1 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.remainder1, c, 1, c);
                            DecodeState.remainder2 = com.google.firebase.crashlytics.internal.model.a_2.b(DecodeState.remainder2, c, 1, c);
                            int i3 = (DecodeState.quotient1 * c) + DecodeState.remainder1;
                            int i7 = (DecodeState.quotient2 * c) + DecodeState.remainder2;
                            int i8 = DecodeState.index;
                            cArr2[i8] = cArr[i3];
                            cArr2[i8 + 1] = cArr[i7];
                        } else {
                            int i3 = (DecodeState.quotient1 * c) + DecodeState.remainder2;
                            int i9 = (DecodeState.quotient2 * c) + DecodeState.remainder1;
                            int i10 = DecodeState.index;
                            cArr2[i10] = cArr[i3];
                            cArr2[i10 + 1] = cArr[i9];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }
}
