/*
 * Represents a named literal whose text StringCodec.decode turns into its stored form once, in the
 * constructor. evaluate first asks the callback context to look up the name and, if that throws,
 * looks for a function of that name in the call context. If neither resolves, it logs a message
 * built from decodeChunks output, this literal and describe(), then returns a ScriptValue holding
 * null. equals and hashCode depend only on the decoded text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class LiteralExpression extends Expression {
    private static int cacheFlag;
    private static int stateFlag = 1;
    /**
     * Eighteen key words for decodeChunks: entries 0 to 15 are used once per round, and entries 16
     * and 17 are XORed into the final halves.
     */
    private static int[] hashKeys = {149429328, -809271888, 1752404803, -2053401023, -1206188696, -1777445474, -785974981,
            -1959123379, -1240991668, 45433363, -1008215746, 987143247, -351391965, -1843382965, -796611865, 1053607990,
            1607143440, 630520667};
    private String text;

    public LiteralExpression(String string, Token token) {
        super(token);
        // Decoded once here, so equals, hashCode, lookups and toString all work on the same
        // decoded form.
        this.text = StringCodec.decode(string);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            LiteralExpression.cacheFlag = (LiteralExpression.stateFlag + 81) % 128;
            return true;
        }
        if (object != null) {
            final int flag = LiteralExpression.stateFlag + 101;
            LiteralExpression.cacheFlag = flag % 128;
            if (flag % 2 != 0) {
                throw null;
            }
            final Class<?> type = object.getClass();
            // An exact class check rather than instanceof; the Token passed to the superclass
            // plays no part in equality.
            if (LiteralExpression.class == type) {
                final LiteralExpression literalExpression = (LiteralExpression) object;
                return this.text.equals(literalExpression.text);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        LiteralExpression.stateFlag = (LiteralExpression.cacheFlag + 89) % 128;
        int hashCode;
        // Agrees with equals, so literals with equal text share a hash; a null text hashes to 0.
        if (this.text != null) {
            hashCode = this.text.hashCode();
            LiteralExpression.stateFlag = (LiteralExpression.cacheFlag + 99) % 128;
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        final int cacheFlag = LiteralExpression.stateFlag + 3;
        LiteralExpression.cacheFlag = cacheFlag % 128;
        String s;
        if (cacheFlag % 2 != 0) {
            s = this.getValue();
            final int n = 23 / 0;
        }
        else {
            s = this.getValue();
        }
        return s;
    }

    public final String getValue() {
        final int cacheFlag = LiteralExpression.stateFlag + 9;
        LiteralExpression.cacheFlag = cacheFlag % 128;
        if (cacheFlag % 2 != 0) {
            throw null;
        }
        return this.text;
    }

    @Override
    public final ScriptValue evaluate(CallbackContext callbackContext, CallContext callContext) {
        try {
            // Any exception from lookup sends control to the function fallback below.
            return new ScriptValue(callbackContext.lookup(this.getValue()));
        }
        catch (Exception ex) {
            final FunctionCall function = callContext.findFunction(this.getValue());
            if (function != null) {
                final ScriptValue scriptValue = new ScriptValue(function);
                LiteralExpression.stateFlag = (LiteralExpression.cacheFlag + 59) % 128;
                return scriptValue;
            }
            // Color.red(0) is 0, so n is 28, which keeps every char produced from the 14-int
            // array, since each int yields two chars.
            final int n = 28 - Color.red(0);
            // The message is the decoded prefix, then this literal through toString (its text),
            // then describe().
            final String string = new StringBuilder().append(LiteralExpression.decodeChunks(new int[] { -861076492, -536846551, 923732044, -1284468277, 959996848, -1354080232, 80162092, 243606111, 93863393, 1879276095, 224575607, -561597913, 29293075, -64062147 }, n).intern()).append(this).append(this.describe()).toString();
            ErrorLogger.log(callContext.getTag(), string, ex);
            // The error is logged and evaluation goes on with a null value.
            return new ScriptValue(null);
        }
    }

    // Decodes an obfuscated string literal packed as pairs of ints with a 16-round Feistel cipher.
    private static String decodeChunks(final int[] array, final int n) {
        // CipherTables' index fields are static and shared, so the whole decode runs while holding
        // its lock.
        synchronized (CipherTables.lock) {
            final char[] array2 = new char[4];
            final char[] array3 = new char[array.length << 1];
            // Keys are cloned because reverseInPlace changes the array in place. Reversing once
            // before and once after each block restores the cloned order for the next block.
            final int[] clone = LiteralExpression.hashKeys.clone();
            CipherTables.indexC = 0;
            while (true) {
                int index = CipherTables.indexC;
                if (index >= array.length) {
                    // n must not exceed twice the array length, or the String constructor throws.
                    return new String(array3, 0, n);
                }
                // Each block packs two ints into four 16-bit chars, high half first. The int array
                // length must therefore be even, since index + 1 is read.
                final int word = array[index];
                final char c = array2[0] = (char) (word >> 16);
                final char c1 = array2[1] = (char) word;
                final char c2 = array2[2] = (char) (array[index + 1] >> 16);
                index++;
                final char c3 = array2[3] = (char) array[index];
                CipherTables.indexB = (c << 16) + c1;
                CipherTables.indexA = (c2 << 16) + c3;
                CipherTables.reverseInPlace(clone);
                // Sixteen Feistel rounds: the left half is XORed with the round key, lookupTable
                // of it is XORed into the right half, and the halves swap.
                for (int i = 0; i < 16; ++i) {
                    final int mixed = CipherTables.lookupTable(CipherTables.indexB ^= clone[i]) ^ CipherTables.indexA;
                    final int previous = CipherTables.indexB;
                    CipherTables.indexB = mixed;
                    CipherTables.indexA = previous;
                }
                // Undoes the last round's swap, then XORs the halves with key words 16 and 17.
                final int left = CipherTables.indexB;
                final int right = CipherTables.indexB = CipherTables.indexA;
                CipherTables.indexA = left;
                final int outA = left ^ clone[16];
                CipherTables.indexA = outA;
                final int outB = right ^ clone[17];
                CipherTables.indexB = outB;
                array2[0] = (char) (outB >>> 16);
                array2[1] = (char) outB;
                array2[2] = (char) (outA >>> 16);
                array2[3] = (char) outA;
                CipherTables.reverseInPlace(clone);
                final int current = CipherTables.indexC;
                // Block k, which starts at int index 2k, writes chars 4k to 4k + 3, and indexC
                // steps by two ints per block.
                array3[current << 1] = array2[0];
                array3[(current << 1) + 1] = array2[1];
                array3[(current << 1) + 2] = array2[2];
                array3[(current << 1) + 3] = array2[3];
                CipherTables.indexC = current + 2;
            }
        }
    }
}
