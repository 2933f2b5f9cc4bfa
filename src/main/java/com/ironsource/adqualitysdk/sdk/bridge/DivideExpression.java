/*
 * Divides one numeric result by another and supplies the operator's display text. combine picks
 * the result type from the operand classes. getSymbol produces the text by passing a fixed char
 * string to decodeSymbol, which holds KeyPrefixDecoder's lock while it uses that class's shared
 * static index fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class DivideExpression extends NumericPairExpression {
    /**
     * Multiplier folded into every char after the four-char prefix; the cast to char keeps only
     * the low 16 bits of each product.
     */
    private static long xorKey = 8493675178694619562L;
    private static int stateA;
    private static int stateB = 1;

    // Divides as double if either side is a Double, else as long if either is a Long, else as int.
    @Override
    public final Number combine(Number n, Number n2) {
        int current = DivideExpression.stateB;
        DivideExpression.stateA = (current + 101) % 128;
        // Order of checks sets the result type: Double wins over Long, and Long wins over
        // everything else. So 7.0 / 2 gives 3.5 as a Double.
        if (!(n instanceof Double)) {
            current += 105;
            DivideExpression.stateA = current % 128;
            if (current % 2 != 0) {
                boolean isDouble = n2 instanceof Double;
                throw null;
            }
            if (!(n2 instanceof Double)) {
                if (!(n instanceof Long) && !(n2 instanceof Long)) {
                    // Float, Short and other non-Double, non-Long types land here and are
                    // truncated by intValue, so a Float 2.5 divided by 2 gives the Integer 1. A
                    // zero divisor throws ArithmeticException on this path and on the long path,
                    // while the double path yields Infinity or NaN.
                    final Integer n3 = n.intValue() / n2.intValue();
                    DivideExpression.stateB = (DivideExpression.stateA + 35) % 128;
                    return n3;
                }
                // Mixing a Long with an Integer widens both to long, so 10L / 3 gives 3L.
                final Long n4 = n.longValue() / n2.longValue();
                final int stateB2 = DivideExpression.stateB + 67;
                DivideExpression.stateA = stateB2 % 128;
                if (stateB2 % 2 != 0) {
                    throw null;
                }
                return n4;
            }
        }
        return n.doubleValue() / n2.doubleValue();
    }

    @Override
    public final String getSymbol() {
        DivideExpression.stateB = (DivideExpression.stateA + 35) % 128;
        // View.resolveSizeAndState(0, 0, 0) returns 0 for an unspecified measure spec, so the
        // second argument to decodeSymbol is 0.
        final String decodeSymbol = decodeSymbol("\u8662\u864d\u9dcd\u495e\u4013", View.resolveSizeAndState(0, 0, 0)).intern();
        final int next = DivideExpression.stateA + 51;
        DivideExpression.stateB = next % 128;
        if (next % 2 == 0) {
            final int n2 = 78 / 0;
        }
        return decodeSymbol;
    }

    public DivideExpression(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }

    // Decodes an obfuscated string literal; the first four chars of the decoded buffer act as the key.
    private static String decodeSymbol(final String text, final int n) {
        final char[] charArray = (char[]) ((text != null) ? text.toCharArray() : text);
        // The index and offset fields of KeyPrefixDecoder are shared, so the decode holds its lock
        // throughout.
        synchronized (KeyPrefixDecoder.lock) {
            final char[] decodeChars = KeyPrefixDecoder.decodeChars(DivideExpression.xorKey, charArray, n);
            int index;
            // Indices 0 to 3 of the decoded buffer are kept as key material and are not changed.
            // Each later char is XORed with key char index % 4 and with the low 16 bits of (index
            // - 4) * xorKey, so index 5 uses key char 1 and offset 1.
            for (KeyPrefixDecoder.index = index = 4; KeyPrefixDecoder.index < decodeChars.length; ++index, KeyPrefixDecoder.index = index) {
                KeyPrefixDecoder.offset = KeyPrefixDecoder.index - 4;
                decodeChars[KeyPrefixDecoder.index] ^= (decodeChars[index % 4] ^ (char)(KeyPrefixDecoder.offset * DivideExpression.xorKey));
            }
            // Only the chars from index 4 onward are returned, so a decoded buffer of length 5
            // yields a one-char string.
            return new String(decodeChars, 4, decodeChars.length - 4);
        }
    }
}
