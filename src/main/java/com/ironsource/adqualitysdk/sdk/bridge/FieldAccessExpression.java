/*
 * Expression node that reads a named member from the value of an inner expression. When that value
 * is a CallContext, the member is looked up as a script variable. For any other object, a declared
 * field of the object's runtime class is read through reflection. Equality and hashing depend only
 * on the inner expression and the field name. toString renders the inner text, a decoded separator
 * and the field name. decryptString rebuilds text from encodedChars while holding DecoderState's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FieldAccessExpression extends Expression {
    private static int counter = 1;
    private static int lastState;
    /**
     * Source characters that decryptString copies from, starting at offsets[0].
     */
    private static char[] encodedChars = {'\u0017'};
    /**
     * Expression whose resolved value supplies the object to read from.
     */
    private Expression inner;
    /**
     * Name of either the CallContext variable or the declared field.
     */
    private String fieldName;

    public FieldAccessExpression(Expression expression, String name, Token token) {
        super(token);
        this.inner = expression;
        this.fieldName = name;
    }

    // Decodes an obfuscated string constant from the encoded character table.
    private static String decryptString(String input, boolean reverse, int[] offsets) {
        try {
            byte[] data = (byte[]) (input != null ? input.getBytes("ISO-8859-1") : input);
            // DecoderState.position is a shared static cursor, so every step of the pass stays
            // inside its lock.
            synchronized (DecoderState.lock) {
                int startOffset = offsets[0];
                int length = offsets[1];
                int adjust = offsets[2];
                int mirrorOffset = offsets[3];
                char[] buffer = new char[length];
                System.arraycopy(FieldAccessExpression.encodedChars, startOffset, buffer, 0, length);
                if (data != null) {
                    char[] previous = new char[length];
                    char[] temp = new char[length];
                    DecoderState.position = 0;
                    int prev = 0;
                    while (DecoderState.position < length) {
                        // Each char is twice the table char, plus 1 when the byte equals exactly
                        // 1, minus the previous output char. For example, table char 5 with bit 1
                        // and previous 3 gives 10 + 1 − 3 = 8.
                        if (data[DecoderState.position] == 1) {
                            temp[DecoderState.position] = (char) (((buffer[DecoderState.position] << 1) + 1) - prev);
                        } else {
                            temp[DecoderState.position] = (char) ((buffer[DecoderState.position] << 1) - prev);
                        }
                        previous[DecoderState.position] = temp[DecoderState.position];
                        DecoderState.position++;
                        prev = previous[DecoderState.position - 1];
                    }
                    buffer = previous;
                }
                // Rotates left by mirrorOffset. For length 4 and offset 1, [a,b,c,d] becomes
                // [b,c,d,a].
                if (mirrorOffset > 0) {
                    char[] mirrored = new char[length];
                    System.arraycopy(buffer, 0, mirrored, 0, length);
                    System.arraycopy(mirrored, 0, buffer, length - mirrorOffset, mirrorOffset);
                    System.arraycopy(mirrored, mirrorOffset, buffer, 0, length - mirrorOffset);
                }
                if (reverse) {
                    char[] flipped = new char[length];
                    DecoderState.position = 0;
                    while (DecoderState.position < length) {
                        flipped[DecoderState.position] = buffer[(length - DecoderState.position) - 1];
                        DecoderState.position++;
                    }
                    buffer = flipped;
                }
                // The subtraction is applied only when the amount is positive, so a zero or
                // negative amount leaves the chars as they are.
                if (adjust > 0) {
                    DecoderState.position = 0;
                    while (DecoderState.position < length) {
                        buffer[DecoderState.position] = (char) (buffer[DecoderState.position] - offsets[2]);
                        DecoderState.position++;
                    }
                }
                return new String(buffer);
            }
        } catch (Throwable sneaky) {
            // Rethrows any caught throwable, including checked ones such as
            // UnsupportedEncodingException, without wrapping it.
            throw sneakyThrow(sneaky);
        }
    }

    @Override
    public final boolean equals(Object other) {
        lastState = (counter + 11) % 128;
        if (this == other) {
            return true;
        }
        if (other == null || FieldAccessExpression.class != other.getClass()) {
            return false;
        }
        FieldAccessExpression that = (FieldAccessExpression) other;
        if (this.inner != null ? !this.inner.equals(that.inner) : that.inner != null) {
            int state = counter + 59;
            lastState = state % 128;
            if (state % 2 != 0) {
                int temp = 72 / 0;
            }
            return false;
        }
        String fieldName = this.fieldName;
        String fieldNameOther = that.fieldName;
        return fieldName != null ? fieldName.equals(fieldNameOther) : fieldNameOther == null;
    }

    @Override
    public final int hashCode() {
        int counter = FieldAccessExpression.counter;
        lastState = (counter + 27) % 128;
        int result;
        if (this.inner != null) {
            counter += 25;
            lastState = counter % 128;
            if (counter % 2 != 0) {
                this.inner.hashCode();
                throw null;
            }
            result = this.inner.hashCode();
        } else {
            result = 0;
        }
        return (result * 31) + (this.fieldName != null ? this.fieldName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Assumes inner is non-null; a null inner raises NullPointerException here.
        String result = this.inner.toString() + decryptString("", true, new int[0]).intern() +
                this.fieldName;
        lastState = (counter + 123) % 128;
        return result;
    }

    @Override
    public final ScriptValue evaluate(CallbackContext context, CallContext callContext) {
        counter = (lastState + 29) % 128;
        if (counter % 2 == 0) {
            boolean condition = this.inner.resolve(context, callContext).getValue() instanceof CallContext;
            throw null;
        }

        // A CallContext value is treated as a variable scope, and the field name becomes the
        // variable name.
        Object value = this.inner.resolve(context, callContext).getValue();
        if (value instanceof CallContext) {
            return new ScriptValue(((CallContext) value).getVariable(this.fieldName));
        }

        ScriptValue failResult;
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, not
            // inherited ones. setAccessible lets private fields be read. A missing field, an
            // access failure, or a null value (NullPointerException from getClass) all fall into
            // the catch and produce a ScriptValue wrapping null.
            java.lang.reflect.Field field = value.getClass().getDeclaredField(this.fieldName);
            field.setAccessible(true);
            failResult = new ScriptValue(field.get(value));
        } catch (Exception ignored) {
            return new ScriptValue(null);
        }

        lastState = (counter + 61) % 128;
        return failResult;
    }

    /**
     * Relies on generic type erasure to throw a checked throwable from a method that declares no
     * checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
