/*
 * Implements equality for the comparison hooks. Numbers are equal when compareTo yields zero,
 * strings are equal by content, and any other values are equal only by reference. getSymbol builds
 * the operator text by passing a two-char string to decodeSymbol, which maps each byte, last byte
 * first, through a one-entry table while holding ByteDecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class EqualsExpression extends CompareExpression {
    private static int indexA;
    private static int indexB = 1;
    /**
     * Subtracted from every table char to form each output char.
     */
    private static int offset = 109;
    /**
     * Only one entry, so every index decodeSymbol computes must come to 0.
     */
    private static char[] table = new char[]{'\u00aa'};
    /**
     * When set, decodeSymbol reads its byte-string argument and ignores the char and int-array
     * inputs.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;

    @Override
    public final boolean matchesOrder(int n) {
        EqualsExpression.indexA = (EqualsExpression.indexB + 115) % 128;
        // A zero sign means BigDecimal found the values numerically equal, so "1.0" and "1" match.
        if (n == 0) {
            final int indexB = EqualsExpression.indexA + 93;
            EqualsExpression.indexB = indexB % 128;
            return true;
        }
        return false;
    }

    @Override
    public final boolean matchStrings(String s, String s2) {
        final int indexB = EqualsExpression.indexA + 17;
        EqualsExpression.indexB = indexB % 128;
        if (indexB % 2 == 0) {
            s.equals(s2);
            throw null;
        }
        final boolean equals = s.equals(s2);
        final int indexB2 = EqualsExpression.indexA + 105;
        EqualsExpression.indexB = indexB2 % 128;
        if (indexB2 % 2 == 0) {
            throw null;
        }
        return equals;
    }

    @Override
    public final boolean matchObjects(Object o, Object o2) {
        final int next = EqualsExpression.indexB + 13;
        int indexA = next % 128;
        EqualsExpression.indexA = indexA;
        if (next % 2 != 0) {
            throw null;
        }
        // Uses reference identity, not equals(), so two distinct objects with the same contents do
        // not match. A null compared with a null does match.
        if (o == o2) {
            indexA += 23;
            EqualsExpression.indexB = indexA % 128;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string literal by reversed lookup into the character table.
    private static String decodeSymbol(String intern, final int n, final int[] array, final String s) {
        try {
            // ISO-8859-1 maps each char below 256 to a single byte of the same code. Chars from
            // 128 to 255 become negative byte values, which the added n must offset before
            // indexing the table.
            final byte[] bytes = (byte[]) ((s != null) ? s.getBytes("ISO-8859-1") : s);
            final char[] charArray = (char[]) ((intern != null) ? intern.toCharArray() : intern);
            synchronized (ByteDecodeState.lock) {
                final char[] table = EqualsExpression.table;
                final int offset = EqualsExpression.offset;
                if (EqualsExpression.useBytes) {
                    final char[] array2 = new char[ByteDecodeState.length = bytes.length];
                    for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
                        // Output is reversed: output position i reads input byte length - 1 - i.
                        // So bytes {b0, b1} give {table[b1 + n] - offset, table[b0 + n] - offset}.
                        array2[ByteDecodeState.index] = (char)(table[bytes[ByteDecodeState.length - 1 - ByteDecodeState.index] + n] - offset);
                    }
                    intern = new String(array2);
                    return intern;
                }
                if (EqualsExpression.useChars) {
                    final char[] array3 = new char[ByteDecodeState.length = charArray.length];
                    for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
                        // Same reversed mapping as the byte path, but n is subtracted from each
                        // input char instead of added.
                        array3[ByteDecodeState.index] = (char)(table[charArray[ByteDecodeState.length - 1 - ByteDecodeState.index] - n] - offset);
                    }
                    intern = new String(array3);
                    return intern;
                }
                final char[] array4 = new char[ByteDecodeState.length = array.length];
                for (ByteDecodeState.index = 0; ByteDecodeState.index < ByteDecodeState.length; ++ByteDecodeState.index) {
                    // The int-array path is reached only when both flags are false and uses the
                    // same reversed, subtracting lookup.
                    array4[ByteDecodeState.index] = (char)(table[array[ByteDecodeState.length - 1 - ByteDecodeState.index] - n] - offset);
                }
                intern = new String(array4);
                return intern;
            }
        }
        catch (Throwable t) {
            // Checked exceptions from the decode, such as UnsupportedEncodingException from
            // getBytes, escape unwrapped through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public final String getSymbol() {
        EqualsExpression.indexB = (EqualsExpression.indexA + 71) % 128;
        // KeyEvent.getModifierMetaStateMask() is truncated to a byte before it is subtracted from
        // 126, and the result is the index shift n.
        final String decodeSymbol = decodeSymbol(null, 126 - (byte)KeyEvent.getModifierMetaStateMask(), null, "\u0081\u0081").intern();
        final int next = EqualsExpression.indexB + 19;
        EqualsExpression.indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return decodeSymbol;
    }

    public EqualsExpression(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }
    
    /**
     * The unchecked cast to T lets any Throwable leave a method that declares no checked
     * exceptions. The RuntimeException return type lets callers write throw rethrow(t) so the
     * compiler treats the call as ending the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
