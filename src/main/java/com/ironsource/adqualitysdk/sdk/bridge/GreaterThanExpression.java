/*
 * Tests whether the int passed to matchesSign is strictly positive, and supplies the operator's
 * display text. getSymbol derives an output length from ViewConfiguration.getDoubleTapTimeout()
 * and a parity bit. decodeText then runs a two-char string through 16 TEA-shaped rounds keyed by
 * the four mask chars, holding TeaDecodeState's lock because its index is static and shared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class GreaterThanExpression extends IntComparisonExpression {
    @Override
    public final boolean matchesSign(int n) {
        int current = GreaterThanExpression.stateB;
        GreaterThanExpression.stateA = (current + 17) % 128;
        // Unlike the greater-or-equal test, zero does not match: 0 returns false and 1 returns
        // true.
        if (n > 0) {
            current += 125;
            GreaterThanExpression.stateA = current % 128;
            if (current % 2 == 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        final int next = GreaterThanExpression.stateA + 53;
        GreaterThanExpression.stateB = next % 128;
        // Odd parity gives 1 - timeout % 63, and even parity gives (timeout >> 16) + 1. For any
        // timeout below 65536 the even case is 1, so one decoded char is kept.
        final String decodeText = decodeText("\u4ec9\u141c",
                next % 2 != 0 ? 1 - ViewConfiguration.getDoubleTapTimeout() % 63
                : (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern();
        final int next2 = GreaterThanExpression.stateA + 69;
        GreaterThanExpression.stateB = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return decodeText;
    }

    public GreaterThanExpression(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }

    // Decodes an obfuscated string literal with a TEA-style block cipher.
    private static String decodeText(String s, final int n) {
        final char[] array = (char[])((s != null) ? s.toCharArray() : s);
        // Output index and buffers are static in TeaDecodeState, so the decode holds its lock
        // throughout.
        synchronized (TeaDecodeState.lock) {
            final char[] array2 = new char[array.length];
            TeaDecodeState.index = 0;
            final char[] array3 = new char[2];
            while (true) {
                int index = TeaDecodeState.index;
                if (index >= array.length) {
                    // n alone sets how many decoded chars are returned. It must lie between 0 and
                    // the input length, or the String constructor throws
                    // StringIndexOutOfBoundsException.
                    return new String(array2, 0, n);
                }
                // Chars are consumed in pairs, so the input length must be even.
                array3[0] = array[index];
                index++;
                array3[1] = array[index];
                // n2 starts at 58224 and drops by 40503 each round. Because every update is cast
                // to char, only the low 16 bits of the sums matter.
                int n2 = 58224;
                for (int i = 0; i < 16; i++) {
                    final char c = array3[1];
                    final char c2 = array3[0];
                    // Within a round, the second char is updated first from the unchanged first
                    // char, using maskD and maskA. The first char is then updated from the new
                    // second char, using maskB and maskC.
                    final char c3 = (char) (c - (c2 + n2 ^ (c2 << 4) + GreaterThanExpression.maskD ^ (c2 >>> 5) + GreaterThanExpression.maskA));
                    array3[1] = c3;
                    final int mixed = c3 + n2 ^ (c3 << 4) + GreaterThanExpression.maskB;
                    array3[0] = (char) (c2 - ((c3 >>> 5) + GreaterThanExpression.maskC ^ mixed));
                    n2 -= 40503;
                }
                final int current = TeaDecodeState.index;
                array2[current] = array3[0];
                array2[current + 1] = array3[1];
                // Advances to the next two-char block.
                TeaDecodeState.index = current + 2;
            }
        }
    }
    
    private static int stateA = 1;
    private static int stateB;
    /**
     * Four 16-bit key words that decodeText mixes into every round.
     */
    private static char maskA = '\u7dea';
    private static char maskB = '\uf92a';
    private static char maskC = '\u20c4';
    private static char maskD = '\u9997';
}
