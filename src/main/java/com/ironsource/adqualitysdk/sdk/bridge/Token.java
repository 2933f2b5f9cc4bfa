/*
 * Pairs a text with an integer code. Instances are made only through create, which returns null
 * unless the Environment instance reports ready. toString joins the text, a separator produced by
 * decode and the code. decode runs a 16-round Feistel network over pairs of ints with a cloned
 * copy of keySchedule, writing four chars per pair and keeping only the requested length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class Token {
    /**
     * decode reads entries 0 to 17, so the schedule needs at least 18 values.
     */
    private static int[] keySchedule = {};
    private String text;
    private int code;

    public static Token create(String tokenStr, int code) {
        // Callers must handle a null result, returned whenever the environment is not ready.
        return Environment.getInstance().isReady() ? new Token(tokenStr, code) : null;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(this.text)
                .append(decode(new int[]{1618194966, -1939433193}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1)
                        .intern())
                .append(this.code)
                .toString();
    }

    public final int getCode() {
        return this.code;
    }

    // Decodes an obfuscated string with a 16-round Feistel block cipher.
    private static String decode(int[] data, int length) {
        // The lock guards the static index, left and right fields, which every call shares.
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            int[] keys = keySchedule.clone();
            BlockDecoderState.index = 0;
            while (true) {
                int index = BlockDecoderState.index;
                // Words are consumed two at a time, so data needs an even length; each pair gives
                // four chars, which is why result is sized data.length * 2.
                if (index >= data.length) {
                    return new String(result, 0, length);
                }
                int word = data[index];
                char highLeft = block[0] = (char) (word >> 16);
                char lowLeft = block[1] = (char) word;
                char highRight = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char lowRight = block[3] = (char) data[index];
                BlockDecoderState.left = (highLeft << 16) + lowLeft;
                BlockDecoderState.right = (highRight << 16) + lowRight;
                // reverseKeys runs once before and once after each block's rounds, on the cloned
                // schedule.
                BlockDecoderState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with that round's key, passes it through
                    // feistel, XORs the result with the right half and then swaps the halves.
                    int mixed = BlockDecoderState.feistel(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
                    int previousLeft = BlockDecoderState.left;
                    BlockDecoderState.left = mixed;
                    BlockDecoderState.right = previousLeft;
                }
                // The last round's swap is undone, and then keys[16] and keys[17] are XORed into
                // the two halves.
                int swappedLeft = BlockDecoderState.left;
                int swappedRight = BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swappedLeft;
                int finalRight = swappedLeft ^ keys[16];
                BlockDecoderState.right = finalRight;
                int finalLeft = swappedRight ^ keys[17];
                BlockDecoderState.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                BlockDecoderState.reverseKeys(keys);
                int position = BlockDecoderState.index;
                // position advances by 2 per pair, so position * 2 places block k at chars 4k to
                // 4k+3; the second block (position 2) fills chars 4 to 7.
                result[position << 1] = block[0];
                result[(position << 1) + 1] = block[1];
                result[(position << 1) + 2] = block[2];
                result[(position << 1) + 3] = block[3];
                BlockDecoderState.index = position + 2;
            }
        }
    }

    /**
     * Private, so every instance passes the readiness check in create.
     */
    private Token(String text, int code) {
        this.text = text;
        this.code = code;
    }


}
