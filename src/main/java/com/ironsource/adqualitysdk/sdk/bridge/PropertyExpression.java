/*
 * Represents one key/value assignment in the script tree, where the key is a literal and the value
 * is any expression. Evaluating it resolves the value against the given scope and context, stores
 * the unwrapped result in the scope under the key's literal value, and returns the resolved
 * ScriptValue to the caller. equals and hashCode compare key and value, with null treated as its
 * own case, and toString joins both around a separator string built by decodeText.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class PropertyExpression extends Expression {

    /**
     * Only its literal value is used at run time, as the name passed to scope.store.
     */
    private LiteralExpression key;
    /**
     * Resolved anew on every evaluate call; nothing is cached between calls.
     */
    private Expression value;

    private static int counter = 1;
    private static int tempIndex;

    /**
     * Four key chars for decodeText's rounds: keyD and keyA feed the update of the second char of
     * each pair, and keyC and keyB feed the update of the first.
     */
    private static char keyA = '\udb7f';
    private static char keyB = '\u209e';
    private static char keyC = '\u2589';
    private static char keyD = '\u0ee9';

    public PropertyExpression(LiteralExpression key, Expression value, Token token) {
        super(token);
        this.key = key;
        this.value = value;
    }

    /**
     * Matches only objects of exactly this class, and keys and values must each be both null or
     * equal by their own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean matched = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int check = tempIndex + 31;
            counter = check % 128;
            if (check % 2 == 0) {
                Class<?> type = obj.getClass();
                int trap = 39 / 0;
                if (PropertyExpression.class != type) {
                    return false;
                }
            } else {
                Class<?> type = obj.getClass();
                if (PropertyExpression.class != type) {
                    return false;
                }
            }

            PropertyExpression expression = (PropertyExpression) obj;
            if (this.key != null) {
                tempIndex = (counter + 125) % 128;
                if (!this.key.equals(expression.key)) {
                    return false;
                }
            } else if (expression.key != null) {
                return false;
            }

            // Keys already match at this point, so the result rests on value equality alone.
            if (this.value != null) {
                tempIndex = (counter + 63) % 128;
                return this.value.equals(expression.value);
            }
            if (expression.value == null) {
                int next = tempIndex + 15;
                counter = next % 128;
                return next % 2 == 0 ? false : matched;
            }
        }
        return false;
    }

    /**
     * Computed as 31 * keyHash + valueHash, with a null part counting as 0, which agrees with
     * equals; for example, a key hash of 2 and a value hash of 5 give 67.
     */
    @Override
    public final int hashCode() {
        counter = (tempIndex + 47) % 128;
        int valueHash = 0;
        int keyHash;
        if (this.key != null) {
            keyHash = this.key.hashCode();
            counter = (tempIndex + 73) % 128;
        } else {
            keyHash = 0;
        }

        int combined = keyHash * 31;
        if (this.value != null) {
            int check = counter + 37;
            tempIndex = check % 128;
            if (check % 2 != 0) {
                this.value.hashCode();
                throw null;
            }
            valueHash = this.value.hashCode();
        }

        return combined + valueHash;
    }

    /**
     * StringBuilder renders a null key or value as the text null, so missing parts still produce a
     * string.
     */
    @Override
    public final String toString() {
        String text = new StringBuilder().append(this.key)
                .append(decodeText("", 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())
                .append(this.value).toString();
        int check = counter + 69;
        tempIndex = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * The value is resolved before storing because store takes the unwrapped result; the same
     * ScriptValue object is returned, so the caller sees the assigned value as this expression's
     * result.
     */
    @Override
    public final ScriptValue evaluate(CallbackContext scope, CallContext context) {
        int check = counter + 109;
        tempIndex = check % 128;
        if (check % 2 != 0) {
            ScriptValue result = this.value.resolve(scope, context);
            scope.store(this.key.getValue(), result.getValue());
            throw null;
        }
        ScriptValue result = this.value.resolve(scope, context);
        scope.store(this.key.getValue(), result.getValue());
        return result;
    }

    /**
     * Works on chars two at a time: each pair runs 16 rounds that subtract key-mixed functions of
     * the other char, with delta starting at 58224 and dropping by 40503 each round in int
     * arithmetic. Results are written back in place, and the first length chars are returned. The
     * input must hold an even number of chars.
     */
    private static String decodeText(String encryptedText, int length) {
        char[] chars;
        chars = (char[]) (encryptedText != null ? encryptedText.toCharArray() : encryptedText);

        // The TeaDecodeState index is static and shared, so the lock stops concurrent calls from
        // moving each other's position.
        synchronized (TeaDecodeState.lock) {
            char[] result = new char[chars.length];
            TeaDecodeState.index = 0;
            char[] buffer = new char[2];

            while (TeaDecodeState.index < chars.length) {
                buffer[0] = chars[TeaDecodeState.index];
                buffer[1] = chars[TeaDecodeState.index + 1];

                int delta = 58224;

                for (int i = 0; i < 16; ++i) {
                    buffer[1] = (char) (buffer[1] - (
                            ((buffer[0] << 4) + keyD) ^
                                    (buffer[0] + delta) ^
                                    ((buffer[0] >>> 5) + keyA)
                    ));

                    buffer[0] = (char) (buffer[0] - (
                            ((buffer[1] << 4) + keyC) ^
                                    (buffer[1] + delta) ^
                                    ((buffer[1] >>> 5) + keyB)
                    ));

                    delta -= 40503;
                }

                result[TeaDecodeState.index] = buffer[0];
                result[TeaDecodeState.index + 1] = buffer[1];
                TeaDecodeState.index += 2;
            }

            return new String(result, 0, length);
        }
    }

    /**
     * Returns the key literal itself rather than a copy, so changes made through it affect this
     * expression.
     */
    public final LiteralExpression getKey() {
        counter = (tempIndex + 47) % 128;
        LiteralExpression key = this.key;
        tempIndex = (counter + 67) % 128;
        return key;
    }
}
