/*
 * Static helpers that bridge handlers use to read positional arguments from a List<Object>,
 * checking each value's runtime type before returning it. getArg and isArgOfType share one rule:
 * null passes, and a non-null value passes when its class is the requested type or a subtype.
 * getListArg combines both and returns an empty ArrayList instead of failing. transformChars is a
 * private string decoder that runs under DecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public class BridgeBase {
    private static char[] charTable = {};

    /**
     * A non-null value that is not assignable to type throws ClassCastException naming both
     * classes; an index past the end throws from List.get before any check.
     */
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        Object obj = args.get(index);
        if (obj != null && !type.isAssignableFrom(obj.getClass())) {
            throw new ClassCastException(transformChars("", true, new int[]{}).intern() + obj.getClass().getName() + transformChars("", true, new int[]{}).intern() + type.getName());
        }
        return (T) obj;
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the RuntimeException
     * return type lets callers write throw rethrow(th) so the compiler treats the call as ending
     * the block.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string literal from the shared char table.
    private static String transformChars(String s2, boolean z, int[] iArr) {
        try {
            byte[] bArr = null;
            if (s2 != null) {
                try {
                    bArr = s2.getBytes("");
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
            synchronized (DecoderState.lock) {
                int i = 0;
                // iArr holds the start offset in charTable, the slice length, the amount
                // subtracted from each char, and the rotation count.
                int i2 = iArr[0];
                int i3 = iArr[1];
                int i4 = iArr[2];
                int i5 = iArr[3];
                char[] cArr = charTable;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, i2, cArr2, 0, i3);
                if (bArr != null) {
                    char[] cArr3 = new char[i3];
                    char c = 0;
                    while (i < i3) {
                        DecoderState.index = i;
                        if (bArr[DecoderState.index] == 1) {
                            cArr3[i] = (char) ((((cArr2[i] << 1) + 1) - c));
                        } else {
                            cArr3[i] = (char) ((cArr2[i] << 1) - c);
                        }
                        c = cArr3[i];
                        i++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i5: with length 5 and i5 of 2, abcde becomes cdeab.
                if (i5 > 0) {
                    char[] cArr4 = new char[i3];
                    System.arraycopy(cArr2, 0, cArr4, 0, i3);
                    System.arraycopy(cArr4, 0, cArr2, i3 - i5, i5);
                    System.arraycopy(cArr4, i5, cArr2, 0, i3 - i5);
                }
                if (z) {
                    char[] cArr5 = new char[i3];
                    int i6 = 0;
                    while (i6 < i3) {
                        DecoderState.index = i6;
                        cArr5[DecoderState.index] = cArr2[(i3 - i6) - 1];
                        i6++;
                    }
                    cArr2 = cArr5;
                }
                if (i4 > 0) {
                    int i7 = 0;
                    while (i7 < i3) {
                        cArr2[i7] = (char) (cArr2[i7] - iArr[2]);
                        i7++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public static <T> boolean isArgOfType(List<Object> args, int index, Class<T> type) {
        Object obj = args.get(index);
        return obj == null || type.isAssignableFrom(obj.getClass());
    }

    public static List<Object> getListArg(List<Object> args, int index) {
        // Checks the size first, so a short list yields an empty ArrayList rather than an
        // IndexOutOfBoundsException; a null at the index passes the type check and is returned as
        // null.
        return args.size() > index && isArgOfType(args, index, List.class) ? getArg(args, index, List.class) : new ArrayList();
    }
}
