/*
 * Base for two-operand expression nodes. It stores the left and right children, which subclasses
 * read through getLeft and getRight. equals and hashCode depend on the exact runtime class and
 * both children. toString renders the left text, a decoded separator and the right text, then
 * passes the result through a_2.z with a second decoded string. decryptText builds these strings
 * by indexing encodedChars and subtracting offset, while holding ByteDecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public abstract class PairExpression extends Expression {

    /**
     * Selects the byte-input branch of decryptText. It is private, starts true and is never
     * reassigned in this class, so that branch is the one taken.
     */
    private static boolean flagA = true;
    private static int stateA;
    private static boolean flagB = true;
    private static int stateB = 1;
    /**
     * Lookup table for decryptText; offset is subtracted from each entry it reads.
     */
    private static char[] encodedChars = {319, 321};
    private static int offset = 228;

    private Expression left;
    private Expression right;

    public PairExpression(Expression left, Expression right, Token token) {
        super(token);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object obj) {
        int state = stateB + 11;
        stateA = state % 128;
        if (state % 2 != 0) {
            throw null;
        }

        if (this == obj) {
            return true;
        }

        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        PairExpression that = (PairExpression) obj;
        if (left != null) {
            stateA = (stateB + 25) % 128;
            if (!left.equals(that.left)) {
                return false;
            }
        } else if (that.left != null) {
            return false;
        }

        return right != null ? right.equals(that.right) : that.right == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        if (left != null) {
            stateB = (stateA + 105) % 128;
            result = left.hashCode();
        }
        int hash = 0;
        if (right != null) {
            stateB = (stateA + 69) % 128;
            hash = right.hashCode();
        }
        return (result * 31) + hash;
    }

    @Override
    public String toString() {
        // The separator between the operands and the extra string given to a_2.z are both produced
        // by decryptText at call time.
        String resultFinal = com.google.firebase.crashlytics.internal.model.a_2.z(new StringBuilder().append(getLeft().toString())
                .append(decryptText(null, Color.red(0) + 127, null, "").intern()).append(getRight().toString()),
                decryptText(null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, ""));
        int state = stateA + 125;
        stateB = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return resultFinal;
    }

    public final Expression getRight() {
        int state = stateA + 25;
        stateB = state % 128;
        Expression temp;
        if (state % 2 == 0) {
            temp = right;
            int fault = 14 / 0;
        } else {
            temp = right;
        }
        return temp;
    }

    public final Expression getLeft() {
        int state = stateB + 31;
        stateA = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return left;
    }

    // Decodes an obfuscated string constant by indexing the encoded character table.
    private static String decryptText(String input, int code, int[] params, String text) {
        char[] output;
        try {
            byte[] dataBytes = text != null ? text.getBytes("ISO-8859-1") : null;
            char[] dataChars = input != null ? ((String) input).toCharArray() : null;

            // ByteDecodeState.length and position are shared statics, so the loops must run under
            // its lock.
            synchronized (ByteDecodeState.lock) {
                char[] table = PairExpression.encodedChars;
                int decodeOffset = PairExpression.offset;

                if (flagA) {
                    // The byte branch adds code to each source value to form the index, while the
                    // char and int branches subtract it.
                    output = new char[ByteDecodeState.length = dataBytes.length];
                    for (ByteDecodeState.position = 0; ByteDecodeState.position < ByteDecodeState.length; ByteDecodeState.position = ByteDecodeState.position + 1) {
                        output[ByteDecodeState.position] = (char) (table[(dataBytes[ByteDecodeState.length - 1 - ByteDecodeState.position] + code)] - decodeOffset);
                    }
                } else if (flagB) {
                    output = new char[ByteDecodeState.length = dataChars.length];
                    for (ByteDecodeState.position = 0; ByteDecodeState.position < ByteDecodeState.length; ByteDecodeState.position = ByteDecodeState.position + 1) {
                        output[ByteDecodeState.position] = (char) (table[(dataChars[ByteDecodeState.length - 1 - ByteDecodeState.position] - code)] - decodeOffset);
                    }
                } else {
                    output = new char[ByteDecodeState.length = params.length];
                    for (ByteDecodeState.position = 0; ByteDecodeState.position < ByteDecodeState.length; ByteDecodeState.position = ByteDecodeState.position + 1) {
                        output[ByteDecodeState.position] = (char) (table[(params[ByteDecodeState.length - 1 - ByteDecodeState.position] - code)] - decodeOffset);
                    }
                }

                return new String(output);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows the caught throwable unchanged through erasure, so checked exceptions escape
     * without a wrapper.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
