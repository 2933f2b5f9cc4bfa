/*
 * Wraps one runtime value from the script engine, together with three boolean flags that callers
 * set in a chained style. The accessors convert the wrapped object on demand: asBoolean applies
 * per-type truthiness rules, asNumber passes through Integer, Long and Double, and toString
 * surrounds strings with two pieces made by decodeText. The private decodeText builds text from
 * the static keyTable, and rethrowUnchecked lets its checked encoding exception escape without a
 * throws clause.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ScriptValue {

    /**
     * Any object, null included; nothing is converted at construction.
     */
    private Object value;

    /**
     * These flags start false; marked and flagged can only be set to true in this class, while
     * enabled can be set either way.
     */
    private boolean marked;
    private boolean enabled;
    private boolean flagged;

    private static int counter = 1;
    private static int stateIndex;

    private static char[] keyTable = {
            '\u0014'
    };

    /**
     * settings holds, in order, the start offset into keyTable, the output length, a value
     * subtracted from every char, and a left-rotation count. The steps run in a fixed order: take
     * the keyTable slice, optionally rebuild it from the encoded bytes, rotate, optionally
     * reverse, then shift.
     */
    private static String decodeText(String encodedText, boolean shiftEnabled, int[] settings) {
        try {
            byte[] encodedBytes;
            encodedBytes = encodedText != null ? encodedText.getBytes("ISO-8859-1") : null;

            synchronized (DecoderState.lock) {
                int keyOffset = settings[0];
                int dataLength = settings[1];
                int charShift = settings[2];
                int rotation = settings[3];

                char[] keySubset = new char[dataLength];

                System.arraycopy(keyTable, keyOffset, keySubset, 0, dataLength);

                if (encodedBytes != null) {
                    char[] decodedChars = new char[dataLength];
                    DecoderState.index = 0;
                    char lastValue = 0;

                    // Each output char is twice the key char, plus one when the byte equals 1,
                    // minus the previous output char. For example, key chars 10 and 20 with bytes
                    // 1 and 0 give 21, then 40 - 21 = 19. Any byte other than 1 adds nothing.
                    while (DecoderState.index < dataLength) {
                        if (encodedBytes[DecoderState.index] == 1) {
                            decodedChars[DecoderState.index] = (char) ((((int) keySubset[DecoderState.index] << 1) + 1) - lastValue);
                        } else {
                            decodedChars[DecoderState.index] = (char) (((int) keySubset[DecoderState.index] << 1) - lastValue);
                        }

                        lastValue = decodedChars[DecoderState.index];
                        DecoderState.index++;
                    }

                    keySubset = decodedChars;
                }

                // Rotates left by rotation places: with length 5 and rotation 2, old positions 2,
                // 3, 4, 0, 1 become the new order.
                if (rotation > 0) {
                    char[] rotatedSegment = new char[dataLength];
                    System.arraycopy(keySubset, 0, rotatedSegment, 0, dataLength);
                    int shiftIndex = dataLength - rotation;
                    System.arraycopy(rotatedSegment, 0, keySubset, shiftIndex, rotation);
                    System.arraycopy(rotatedSegment, rotation, keySubset, 0, shiftIndex);
                }

                // Reverses into a fresh buffer, so that reads from keySubset are not disturbed by
                // writes.
                if (shiftEnabled) {
                    char[] shiftedArray = new char[dataLength];
                    DecoderState.index = 0;
                    while (DecoderState.index < dataLength) {
                        shiftedArray[DecoderState.index] = keySubset[dataLength - DecoderState.index - 1];
                        DecoderState.index++;
                    }

                    keySubset = shiftedArray;
                }

                // Subtracts settings[2] from every char; char arithmetic wraps on underflow.
                if (charShift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < dataLength) {
                        keySubset[DecoderState.index] -= settings[2];
                        DecoderState.index++;
                    }
                }

                return new String(keySubset);
            }

        } catch (Throwable error) {
            // The only checked exception here is the encoding one from getBytes, and it is passed
            // on unwrapped.
            throw rethrowUnchecked(error);
        }
    }

    public ScriptValue(Object value) {
        this.value = value;
    }

    /**
     * Only String values get the surrounding pieces; anything else, null included, goes through
     * StringBuilder.append, so null prints as the text null.
     */
    @Override
    public final String toString() {
        stateIndex = (counter + 23) % 128;
        if (this.value instanceof String) {
            String quoted = com.google.firebase.crashlytics.internal.model.a_2.z(new StringBuilder()
                    .append(decodeText("", false, new int[]{}).intern()).append(this.value),
                    decodeText("", false, new int[]{}));
            int i = counter + 91;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return quoted;
        }
        return new StringBuilder().append(this.value).toString();
    }

    /**
     * Returns the wrapped object unchanged; ArrayExpression and PropertyExpression call this to
     * unwrap results before collecting or storing them.
     */
    public final Object getValue() {
        int i = counter = (stateIndex + 75) % 128;
        Object current = this.value;
        int next = i + 85;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return current;
    }

    public final boolean asBoolean() {
        boolean result = false;
        if (this.value == null) {
            int i = stateIndex + 103;
            int next = i % 128;
            counter = next;
            if (i % 2 == 0) {
                result = true;
            }
            next += 51;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        } else if (!(this.value instanceof Boolean)) {
            // Numbers count as true when non-zero; Double uses !=, so NaN counts as true and -0.0
            // counts as false.
            if (this.value instanceof Integer) {
                int i = counter + 55;
                stateIndex = i % 128;
                if (i % 2 != 0) {
                    ((Integer) this.value).intValue();
                    throw null;
                }
                return (Integer) this.value != 0;
            } else if (this.value instanceof Long) {
                return (Long) this.value != 0L;
            } else if (this.value instanceof Double) {
                counter = (stateIndex + 121) % 128;
                return (Double) this.value != 0.0;
            } else {
                // Strings count as true unless null or empty; any other non-null object, such as a
                // list, counts as true.
                return this.value instanceof String ? !TextUtils.isEmpty((String) this.value) : true;
            }
        } else {
            int i = counter + 111;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                ((Boolean) this.value).booleanValue();
                throw null;
            }
            return (Boolean) this.value;
        }
    }

    public final boolean isMarked() {
        int i = stateIndex;
        int next = i + 29;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        boolean result = this.marked;
        i += 95;
        counter = i % 128;
        return result;
    }

    public final boolean isEnabled() {
        int check = counter + 43;
        stateIndex = check % 128;
        boolean result;
        if (check % 2 != 0) {
            result = this.enabled;
            int trap = 26 / 0;
        } else {
            result = this.enabled;
        }

        return result;
    }

    public final boolean isFlagged() {
        int i = stateIndex + 69;
        int next = i % 128;
        counter = next;
        if (i % 2 == 0) {
            throw null;
        }
        boolean result = this.flagged;
        next += 77;
        stateIndex = next % 128;
        return result;
    }

    /**
     * The setters return this, so they can be chained onto a freshly built ScriptValue.
     */
    public final ScriptValue setMarked() {
        counter = (stateIndex + 77) % 128;
        this.marked = true;
        stateIndex = (counter + 111) % 128;
        return this;
    }

    public final ScriptValue setEnabled(boolean enabled) {
        int i = stateIndex + 83;
        counter = i % 128;
        if (i % 2 == 0) {
            this.enabled = enabled;
            throw null;
        }
        this.enabled = enabled;
        return this;
    }

    public final ScriptValue setFlagged() {
        int i = counter;
        this.flagged = true;
        stateIndex = (i + 7) % 128;
        return this;
    }

    /**
     * Passes through only Integer, Long and Double; every other type yields null, including
     * numeric strings, Float and a null value, so callers must check the result.
     */
    public final Number asNumber() {
        if (this.value instanceof Integer) {
            int i = counter;
            int next = i + 99;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            Integer number = (Integer) this.value;
            i += 105;
            stateIndex = i % 128;
            return number;
        }
        if (this.value instanceof Long) {
            return (Long) this.value;
        }
        if (this.value instanceof Double) {
            counter = (stateIndex + 9) % 128;
            return (Double) this.value;
        }
        return null;
    }


    /**
     * Erasure makes the cast unchecked, so any Throwable, checked ones included, is thrown as it
     * is. The RuntimeException return type only lets callers write throw, which satisfies flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw (T) error;
    }
}
