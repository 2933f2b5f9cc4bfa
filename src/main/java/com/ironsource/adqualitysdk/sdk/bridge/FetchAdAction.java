/*
 * Second step of the fetch chain: reads a stored string asynchronously from the environment's
 * storage and hands the result to a StringResultCallback that keeps a reference back here. The
 * storage key comes from a private decoder that runs a fixed sixteen-round pair cipher over chars
 * using four static key chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;

final class FetchAdAction extends Task {
    private static int flowCounter = 1;
    private static int flowOffset = 0;
    private static char key3 = 57342;
    private static char key2 = 60510;
    private static char key0 = 46524;
    private static char key1 = 39876;

    /**
     * Gives later steps a path back to the FetchStage and its environment.
     */
    final ConditionalFetchAction parent;

    public FetchAdAction(ConditionalFetchAction o) {
        parent = o;
    }

    @Override
    public final void execute() {
        Environment.getStorage(parent.stage.environment).getStringAsync(decode("", 14 - Drawable.resolveOpacity(0, 0)).intern(), new StringResultCallback(this));
        flowCounter = (flowOffset + 67) % 128;
        int rem = flowCounter % 2;
        if (rem == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, int oplen) {
        char[] opchars;

        opchars = (s != null) ? s.toCharArray() : null;
        char[] result;

        // The cursor is shared static state, so decoding is serialised on its lock.
        synchronized (TeaDecodeState.lock) {
            result = new char[opchars.length];
            TeaDecodeState.cursor = 0;
            char[] keychars;
            int j;
            int v;
            int w;
            while (TeaDecodeState.cursor < opchars.length) {
                keychars = new char[2];
                j = TeaDecodeState.cursor;
                keychars[0] = opchars[j++];
                keychars[1] = opchars[j];

                v = keychars[0];
                int d = 58224;
                int i = 0;
                while (i < 16) {
                    // Compound subtraction on a char wraps modulo 65536; each round updates the
                    // second char from the first, then the first from the new second, with d
                    // falling by 40503 per round.
                    w = keychars[1] -= (((v << 4) + key2) ^ (v + d) ^ ((v >>> 5) + key3));

                    v = keychars[0] -= (((w << 4) + key0) ^ (w + d) ^ ((w >>> 5) + key1));


                    d -= 40503;
                    i++;
                }

                result[TeaDecodeState.cursor] = keychars[0];
                result[TeaDecodeState.cursor + 1] = keychars[1];

                TeaDecodeState.cursor += 2;
            }
        }

        return new String(result, 0, oplen);
    }

}
