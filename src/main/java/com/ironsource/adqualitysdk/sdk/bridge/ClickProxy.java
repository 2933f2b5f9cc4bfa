/*
 * Wraps an app's View.OnClickListener so that each click goes first to a ClickDispatcher and then
 * to the wrapped listener. Anything the dispatcher throws is caught and sent to ErrorReporter,
 * with tag and message built by decode, so the app's own listener still runs. A null wrapped
 * listener is allowed; the click then reaches only the dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

public final class ClickProxy extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    private static int flowState;
    private static int flowSeed = 1;
    private static char key2 = '\udb44';
    private static char key3 = '\u348c';
    private static char key1 = '\u54e2';
    private static char key0 = '\uff37';

    /**
     * The dispatcher is given at construction and never replaced.
     */
    private ClickDispatcher dispatcher;

    public ClickProxy(View.OnClickListener listener, ClickDispatcher dispatcher) {
        super(listener);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onClick(View view) {
        flowState = (flowSeed + 109) % 128;
        // Catching Throwable also stops Errors from the dispatcher, so they never skip the app's
        // listener.
        try {
            dispatcher.dispatchClick(this, view);
        } catch (Throwable e) {
            String tag = decode("", Color.green(0) + 24).intern();
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag, decode("", 28 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), e, false);
        }
        // The listener is re-read on each use, so whatever ListenerWrapper holds at that moment
        // gets the click.
        if (getListener() != null) {
            getListener().onClick(view);
            flowState = (flowSeed + 11) % 128;
        }
        int next = flowState + 107;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Receives this wrapper as well as the view, so a dispatcher can reach the wrapped listener
     * through it.
     */
    public interface ClickDispatcher {
        void dispatchClick(ClickProxy wrapper, View view);
    }

    // Decrypts two chars per step over 16 rounds; the result is cut to the given length.
    private static String decode(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Index is a shared static of TeaDecodeState, so the lock keeps concurrent decodes from
        // moving it under each other.
        synchronized (TeaDecodeState.lock) {
            char[] result = new char[chars.length];
            TeaDecodeState.index = 0;
            char[] block = new char[2];
            // Chars are read in pairs, so the input length must be even for the last pair to be in
            // range.
            while (TeaDecodeState.index < chars.length) {
                block[0] = chars[TeaDecodeState.index];
                block[1] = chars[TeaDecodeState.index + 1];
                // sum is an int and goes negative by the third round (58224, 17721, -22782), but
                // only its low 16 bits matter once the results are cast back to char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // block[1] is updated first, and block[0] then uses the new block[1], so
                    // swapping these two lines changes every result.
                    block[1] = (char) (block[1] - ((block[0] + sum) ^ ((block[0] << 4) + key2) ^ ((block[0] >>> 5) + key3)));
                    block[0] = (char) (block[0] - (((block[1] >>> 5) + key1) ^ ((block[1] + sum) ^ ((block[1] << 4) + key0))));
                    sum -= 40503;
                }
                result[TeaDecodeState.index] = block[0];
                result[TeaDecodeState.index + 1] = block[1];
                TeaDecodeState.index += 2;
            }
            // length must not exceed the input length, or the String constructor throws.
            return new String(result, 0, length);
        }
    }

}
