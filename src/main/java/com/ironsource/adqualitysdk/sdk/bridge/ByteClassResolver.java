package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class ByteClassResolver extends AdProvider {
    private static int state = 1;
    private static int nextState;
    private static char[] charTable = {};

    public ByteClassResolver(String str) {
        super(str);
    }

    @Override
    public final Class findClass(String str) {
        int i = nextState;
        int i1 = i + 3;
        state = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        i += 53;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        state = (nextState + 125) % 128;
        return true;
    }

    @Override
    public final String getSdkVersion() {
        nextState = (state + 39) % 128;
        String s = decodeBytes("", true, new int[]{}).intern();
        int i = state + 21;
        nextState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    @Override
    public final Map<String, BridgeFunction> getFunctions() {
        HashMap<String, BridgeFunction> hashMap = new HashMap<>();
        state = (nextState + 115) % 128;
        return hashMap;
    }

    @Override
    public final boolean isEnabled() {
        state = (nextState + 103) % 128;
        return true;
    }

    // Decodes an obfuscated string from a slice of the char table, optionally reversing and shifting it.
    private static String decodeBytes(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecoderState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(charTable, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    DecoderState.index = 0;
                    char c = '\u0000';
                    while (true) {
                        int i5 = DecoderState.index;
                        if (i5 >= i2) {
                            break;
                        }
                        if (bytes[i5] == 1) {
                            cArr2[i5] = (char) (((cArr[i5] << 1) + 1) - c);
                        } else {
                            cArr2[i5] = (char) ((cArr[i5] << 1) - c);
                        }
                        c = cArr2[i5];
                        i5++;
                        DecoderState.index = i5;
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr, 0, cArr4, 0, i2);
                    int i6 = i2 - i4;
                    System.arraycopy(cArr4, 0, cArr, i6, i4);
                    System.arraycopy(cArr4, i4, cArr, 0, i6);
                }
                if (z) {
                    char[] cArr3 = new char[i2];
                    DecoderState.index = 0;
                    while (true) {
                        int i7 = DecoderState.index;
                        if (i7 >= i2) {
                            break;
                        }
                        cArr3[i7] = cArr[(i2 - i7) - 1];
                        DecoderState.index = i7 + 1;
                    }
                    cArr = cArr3;
                }
                if (i3 > 0) {
                    DecoderState.index = 0;
                    while (true) {
                        int i8 = DecoderState.index;
                        if (i8 >= i2) {
                            break;
                        }
                        cArr[i8] -= iArr[2];
                        DecoderState.index = i8 + 1;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
