/*
 * Tests whether the int passed to matchesSign is zero or negative, and supplies the operator's
 * display text. getSymbol runs a fixed six-char string through decodeSymbol, which uses
 * KeyPrefixDecoder's shared static fields while holding its lock. decodeSymbol returns the chars
 * after the four-char key prefix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class LessOrEqualExpression extends IntComparisonExpression {
    /**
     * Multiplier for the per-position XOR term; only the low 16 bits of each product survive the
     * char cast.
     */
    private static long xorKey = 5730756758507172220L;
    private static int stateA = 1;
    private static int stateB;

    @Override
    public final boolean matchesSign(int n) {
        if (n <= 0) {
            final int stateA = LessOrEqualExpression.stateB;
            final int stateB = stateA + 37;
            LessOrEqualExpression.stateA = stateB % 128;
            return stateB % 2 != 0;
        }
        // Positive values never match.
        LessOrEqualExpression.stateA = (LessOrEqualExpression.stateB + 115) % 128;
        return false;
    }

    @Override
    public final String getSymbol() {
        final int next = LessOrEqualExpression.stateA + 117;
        LessOrEqualExpression.stateB = next % 128;
        // The second argument is getWindowTouchSlop() shifted right by 10 bits or 8 bits depending
        // on parity. For any slop under 256, both shifts give 0.
        return decodeSymbol("\u9cf6\u231c\u9cca\u125d\uad05\ubbc8",
                next % 2 != 0 ? ViewConfiguration.getWindowTouchSlop() >>> 10 : ViewConfiguration.getWindowTouchSlop() >> 8)
                .intern();
    }

    public LessOrEqualExpression(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }

    // Decodes an obfuscated string literal; the first four chars of the decoded buffer act as the key.
    private static String decodeSymbol(final String text, final int n) {
        final char[] charArray = (char[]) ((text != null) ? text.toCharArray() : text);
        // The index and offset fields of KeyPrefixDecoder are shared, so the decode holds its lock
        // throughout.
        synchronized (KeyPrefixDecoder.lock) {
            final char[] decodeChars = KeyPrefixDecoder.decodeChars(LessOrEqualExpression.xorKey, charArray, n);
            int index;
            // The first four decoded chars stay as the key. Each later char at index i is XORed
            // with key char i % 4 and the low 16 bits of (i - 4) * xorKey.
            for (KeyPrefixDecoder.index = index = 4; KeyPrefixDecoder.index < decodeChars.length; ++index, KeyPrefixDecoder.index = index) {
                KeyPrefixDecoder.offset = KeyPrefixDecoder.index - 4;
                decodeChars[KeyPrefixDecoder.index] ^= (decodeChars[index % 4] ^ (char)(KeyPrefixDecoder.offset * LessOrEqualExpression.xorKey));
            }
            return new String(decodeChars, 4, decodeChars.length - 4);
        }
    }
}
