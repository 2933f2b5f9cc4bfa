/*
 * Base of the script expression tree, where each node optionally carries the token it was parsed
 * from. Subclasses implement evaluate. Callers use resolve, which keeps evaluating while the
 * result wraps another Expression. The static helpers build text: concat joins values with a
 * separator and delimits string values, and describe prefixes the token's text. All decoded text
 * comes from decodeText, which runs under CharDecoderState's lock because it writes that class's
 * shared fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class Expression {

    /**
     * May be null; getOffset and describe both check for this case.
     */
    private Token token;
    private static int phase = 1;
    private static long xorKey = -5465826215371728441L;
    private static int xorSalt;
    private static char xorChar;
    private static int cursor;

    /**
     * Follows a chain of expressions returned as values until a value is not an Expression, so a
     * node can hand back another node for lazy evaluation. A null result from evaluate ends the
     * loop and is returned as null. Callers such as FieldAccessExpression call getValue on the
     * result directly.
     */
    public final ScriptValue resolve(CallbackContext context, CallContext callContext) {
        Expression current = this;
        ScriptValue result;
        do {
            result = current.evaluate(context, callContext);
            if (result == null) {
                break;
            }
            phase = (cursor + 97) % 128;
            if (!(result.getValue() instanceof Expression)) {
                break;
            }
            cursor = (phase + 117) % 128;
            current = (Expression) result.getValue();
        } while (true);
        return result;
    }

    /**
     * Implementations may return a ScriptValue that wraps another Expression; resolve then
     * evaluates that node in turn.
     */
    public abstract ScriptValue evaluate(CallbackContext context, CallContext callContext);

    public final int getOffset() {
        int state = phase;
        int next = state + 71;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        // A node without a token reports -1 in place of a token code.
        Token token = this.token;
        if (token == null) {
            return -1;
        }

        cursor = (state + 113) % 128;
        return token.getCode();
    }

    // Decodes an obfuscated string constant with a keyed character stream.
    private static String decodeText(String input, char lastChar, int seed, String inputA, String inputB) {
        // The two key strings become four-slot working arrays. They are cloned under the lock
        // before being seeded with lastChar and seed.
        char[] arrA = (char[]) (inputB != null ? inputB.toCharArray() : inputB);
        char[] arrB = (char[]) (inputA != null ? inputA.toCharArray() : inputA);
        char[] arrInput = (char[]) (input != null ? input.toCharArray() : input);

        // Decoding writes CharDecoderState.position and lastChar, so the whole pass must hold that
        // shared lock.
        synchronized (CharDecoderState.lock) {
            arrA = arrA.clone();
            arrB = arrB.clone();
            arrA[0] = (char) (arrA[0] ^ lastChar);
            arrB[2] = (char) (arrB[2] + seed);

            int len = arrInput.length;
            char[] result = new char[len];
            CharDecoderState.position = 0;

            while (CharDecoderState.position < len) {
                int posD = (CharDecoderState.position + 2) % 4;
                int posE = (CharDecoderState.position + 3) % 4;
                int posMain = CharDecoderState.position % 4;
                // Each output char is (arrA[slot] * 32718 + arrB[slot+2]) mod 0xFFFF, with slots
                // taken mod 4. Slot+3 then gets the quotient in arrB and the new char in arrA, so
                // the four-slot state rotates.
                int sum = arrB[posD];
                int magic = arrA[posMain] * 32718;
                char current = (char) ((magic + sum) % 0xFFFF);
                CharDecoderState.lastChar = current;
                arrB[posE] = (char) ((arrA[posE] * 32718 + sum) / 0xFFFF);
                arrA[posE] = current;
                int posResult = CharDecoderState.position;
                // The stream char is XORed with the input char and the three static key fields,
                // then narrowed to char.
                result[posResult] = (char) (int) (current ^ arrInput[posResult] ^ xorKey ^ xorSalt ^ xorChar);
                CharDecoderState.position = posResult + 1;
            }
            return new String(result);
        }
    }

    public Expression(Token token) {
        this.token = token;
    }

    /**
     * Joins the values in order and puts the decoded separator before every element except the
     * first. String elements are wrapped between two decoded delimiters. Other objects go through
     * StringBuilder.append(Object), so a null element becomes "null". For ["a", 1] the output is
     * delimiter1, a, delimiter2, separator, 1.
     */
    public static String concat(Object[] values) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        int len = values.length;

        for (int i = 0; i < len; i++) {
            int state = phase + 79;
            cursor = state % 128;
            Object value;

            if (state % 2 != 0) {
                value = values[i];
                int temp = 13 / 0;
                if (!first) {
                    builder.append(decodeText("", (char) (ImageFormat.getBitsPerPixel(0) + 54524), ViewConfiguration.getScrollBarSize() >> 8, "", "").intern());
                }
            } else {
                value = values[i];
                if (!first) {
                    builder.append(decodeText("", (char) (ImageFormat.getBitsPerPixel(0) + 54524), ViewConfiguration.getScrollBarSize() >> 8, "", "").intern());
                }
            }

            // Only String values get the surrounding delimiters, which keeps text values apart
            // from numbers or other objects in the output.
            if (!(value instanceof String)) {
                builder.append(value);
            } else {
                phase = (cursor + 19) % 128;
                builder.append(decodeText("", (char) (24063 - android.os.Process.getGidForName("")), (ViewConfiguration.getLongPressTimeout() >> 16) - 1132696891, "", "").intern());
                builder.append(value);
                builder.append(decodeText("", (char) (24064 + View.MeasureSpec.makeMeasureSpec(0, 0)), -1132696891 - Gravity.getAbsoluteGravity(0, 0), "", "").intern());
            }
            phase = (cursor + 51) % 128;
            first = false;
        }

        return builder.toString();
    }

    /**
     * When a token is present, returns a decoded prefix followed by the token's string form.
     * JsonAccessExpression appends this to its error messages.
     */
    public final String describe() {
        String result = "";

        if (token != null) {
            result = decodeText("", (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), View.MeasureSpec.makeMeasureSpec(0, 0) - 1721599216, "", "").intern() + token;
            cursor = (phase + 101) % 128;
        } else {
            int value = cursor + 47;
            phase = value % 128;
            if (value % 2 == 0) {
                throw null;
            }
        }

        return result;
    }
}
