/*
 * Tests whether the int passed to matchesSign is zero or positive, and supplies the operator's
 * display text. getSymbol picks an index shift from ViewConfiguration.getZoomControlsTimeout() and
 * a parity bit. It then decodes a two-char string through decodeSymbol, which maps bytes in
 * reverse order through the two-entry table while holding ByteDecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class GreaterOrEqualExpression extends IntComparisonExpression {
    private static int stateA = 1;
    /**
     * Subtracted from each looked-up table char to form the output char.
     */
    private static int offset = 60;
    private static boolean useBytes = true;
    private static int stateB;
    private static boolean useChars = true;
    /**
     * Two entries, so every index decodeSymbol computes must be 0 or 1.
     */
    private static char[] table = new char[]{'z', 'y'};

    @Override
    public final boolean matchesSign(int n) {
        int current = GreaterOrEqualExpression.stateA;
        int next = current + 37;
        GreaterOrEqualExpression.stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Zero counts as a match, so -1 fails while 0 and 5 pass.
        if (n >= 0) {
            current += 101;
            GreaterOrEqualExpression.stateB = current % 128;
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int next = GreaterOrEqualExpression.stateA + 37;
        GreaterOrEqualExpression.stateB = next % 128;
        int parity = next % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // On odd parity, 123 is shifted right by -1, 0 or 1 depending on how the timeout compares
        // with 1. Java uses only the low five bits of a shift count, so a shift of -1 means a
        // shift of 31 and gives 0. On even parity, n is 125, 126 or 127 for a timeout below, equal
        // to or above zero.
        return decodeSymbol(null,
                parity != 0 ? 123 >> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1)
                : (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, null, "\u0082\u0081")
                .intern();
    }

    public GreaterOrEqualExpression(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }

    // Decodes an obfuscated string literal by reversed lookup into the character table.
    private static String decodeSymbol(String intern, final int n, final int[] array, final String s) {
        try {
            // Each char below 256 becomes one byte of the same code. Values above 127 turn
            // negative, and adding n must bring them to a valid table index.
            final byte[] bytes = (byte[]) ((s != null) ? s.getBytes("ISO-8859-1") : s);
            final char[] charArray = (char[]) ((intern != null) ? intern.toCharArray() : intern);
            synchronized (ByteDecodeState.lock) {
                final char[] table = GreaterOrEqualExpression.table;
                final int offset = GreaterOrEqualExpression.offset;
                if (GreaterOrEqualExpression.useBytes) {
                    final char[] array2 = new char[ByteDecodeState.length = bytes.length];
                    for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
                        // Reads the input from its last byte back to its first, so bytes {b0, b1}
                        // produce table[b1 + n] - offset followed by table[b0 + n] - offset.
                        array2[ByteDecodeState.index] = (char)(table[bytes[ByteDecodeState.length - 1 - ByteDecodeState.index] + n] - offset);
                    }
                    intern = new String(array2);
                    return intern;
                }
                if (GreaterOrEqualExpression.useChars) {
                    final char[] array3 = new char[ByteDecodeState.length = charArray.length];
                    for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
                        // The char and int-array paths subtract n instead of adding it and are
                        // used only when the earlier flags are false.
                        array3[ByteDecodeState.index] = (char)(table[charArray[ByteDecodeState.length - 1 - ByteDecodeState.index] - n] - offset);
                    }
                    intern = new String(array3);
                    return intern;
                }
                final char[] array4 = new char[ByteDecodeState.length = array.length];
                for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
                    array4[ByteDecodeState.index] = (char)(table[array[ByteDecodeState.length - 1 - ByteDecodeState.index] - n] - offset);
                }
                intern = new String(array4);
                return intern;
            }
        }
        catch (Throwable t) {
            // Checked exceptions such as UnsupportedEncodingException leave unwrapped through
            // rethrow.
            throw rethrow(t);
        }
    }
    
    /**
     * The unchecked cast lets a checked Throwable be thrown without being declared. The return
     * type allows the call to be written as throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
