/*
 * Evaluates a logical AND of two sub-expressions and supplies the operator's display text.
 * evaluate resolves the right side only when the left side is true, so anything the right side
 * would do is skipped after a false left side. getSymbol builds key inputs for decrypt from
 * platform calls and decodes a two-char string while holding CharDecoderState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;

public final class LogicalAndExpression extends BinaryBase {
    /**
     * One of three static key fields XORed into every output char of decrypt.
     */
    private static int keyInt = 636374436;
    private static char keyChar;
    private static int seed = 1;
    private static long keyLong;
    private static int state;

    public LogicalAndExpression(Expression expression, Expression expression2, Token token) {
        super(expression, expression2, token);
    }

    @Override
    public final String getSymbol() {
        seed = (state + 99) % 128;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // TypedValue.complexToFraction(0, 0f, 0f) returns 0f, so the sign term is 0 and c is
        // 23253.
        String decrypt = decrypt("\ua862\u4d5d",
                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23253),
                android.os.Process.getGidForName("") + 1, "\0\0\0\0", "\u074b\u848f\ud5b3\u455a").intern();
        seed = (state + 43) % 128;
        return decrypt;
    }

    @Override
    public final ScriptValue evaluate(CallbackContext callbackContext, CallContext callContext) {
        return new ScriptValue(getLeft().resolve(callbackContext, callContext).asBoolean() && getRight().resolve(callbackContext, callContext).asBoolean());
    }

    // Decodes an obfuscated string literal with a rolling keystream.
    private static String decrypt(String s, char c, int n, String s1, String s2) {
        // s2 supplies four key chars and s1 four state chars. Both must have at least four
        // entries, because indices run from 0 to 3.
        final char[] toCharArray = (char[]) (s2 != null ? s2.toCharArray() : s2);
        final char[] toCharArray2 = (char[]) (s1 != null ? s1.toCharArray() : s1);
        final char[] toCharArray3 = (char[]) (s != null ? s.toCharArray() : s);
        synchronized (CharDecoderState.lock) {
            final char[] clone = toCharArray.clone();
            final char[] clone2 = toCharArray2.clone();
            // Before the stream starts, the first key char is mixed with c and the third state
            // char is raised by n.
            clone[0] = (char) (c ^ clone[0]);
            clone2[2] += (char) n;
            final int length = toCharArray3.length;
            final char[] array3 = new char[length];
            CharDecoderState.index = 0;
            while (true) {
                final int index = CharDecoderState.index;
                if (index >= length) {
                    return new String(array3);
                }
                // For each position i, the new stream value is (key[i % 4] * 32718 + state[(i + 2)
                // % 4]) mod 65535, and it replaces key[(i + 3) % 4]. The carry (old key[(i + 3) %
                // 4] * 32718 + state[(i + 2) % 4]) / 65535 goes into state[(i + 3) % 4].
                final int n4 = (index + 2) % 4;
                final int n5 = (index + 3) % 4;
                final int n6 = clone[index % 4] * 32718;
                final char c1 = clone2[n4];
                final char c2 = (char) ((n6 + c1) % 65535);
                CharDecoderState.lastChar = c2;
                clone2[n5] = (char) ((clone[n5] * 32718 + c1) / 65535);
                clone[n5] = c2;
                final int current = CharDecoderState.index;
                // The output char is the stream value XORed with the input char and the three
                // static key fields. Only the low 16 bits survive the char cast.
                array3[current] = (char) (int) (c2 ^ toCharArray3[current] ^ keyLong ^ keyInt ^ keyChar);
                CharDecoderState.index = current + 1;
            }
        }
    }
}
