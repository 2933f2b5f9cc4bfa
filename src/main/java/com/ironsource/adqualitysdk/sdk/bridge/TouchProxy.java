/*
 * Wraps an app's View.OnTouchListener. Each touch goes first to the TouchDispatcher, then to the
 * wrapped listener, whose answer becomes the return value; with no wrapped listener the touch is
 * reported as not handled. Dispatcher failures are caught and reported to ErrorReporter with two
 * labels from decode, which XORs the data with a keystream generated from seed and state chars
 * under MixDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchProxy extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    private static int flowSeed = 1;
    private static int flowState;
    /**
     * maskLong and maskInt are private and never assigned, so they stay 0 and only maskChar
     * changes the output of decode.
     */
    private static long maskLong;
    private static char maskChar = '\ufd3f';
    private static int maskInt;

    /**
     * Sees every touch before the wrapped listener does.
     */
    private TouchDispatcher dispatcher;

    public TouchProxy(View.OnTouchListener listener, TouchDispatcher dispatcher) {
        super(listener);
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int next = flowSeed + 69;
        flowState = next % 128;
        int parity = next % 2;
        try {
            if (parity != 0) {
                dispatcher.dispatchTouch(this, view, event);
                throw null;
            }
            // The boolean that dispatchTouch returns is ignored, so the dispatcher can't consume a
            // touch.
            dispatcher.dispatchTouch(this, view, event);
            flowState = (flowSeed + 47) % 128;
        } catch (Throwable e) {
            // TextUtils.indexOf on an empty string gives -1, so the state offset of the first
            // label is 0.
            ErrorReporter.report(decode("", (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), TextUtils.indexOf("", '0', 0) + 1, "\0\0\0\0", "").intern(),
                    decode("", (char) (9833 - TextUtils.indexOf("", "")), ViewConfiguration.getTapTimeout() >> 16, "\0\0\0\0", "").intern(), e, false);
        }
        // With no wrapped listener, the touch is reported as not handled.
        if (getListener() == null) {
            return false;
        }
        int after = flowState + 103;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            getListener().onTouch(view, event);
            throw null;
        }
        // The wrapped listener's answer is returned as it is.
        return getListener().onTouch(view, event);
    }

    public interface TouchDispatcher {
        boolean dispatchTouch(TouchProxy touchProxy, View view, MotionEvent motionEvent);
    }

    // Generates a keystream from the seed and state chars and XORs it with the data and masks.
    private static String decode(String data, char seedMask, int stateOffset, String state, String seed) {
        // seed and state must each have at least four chars, because positions 0 to 3 of their
        // copies are read.
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        synchronized (MixDecodeState.lock) {
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            // Only the copies are changed: the first seed char is XORed with seedMask and the
            // third state char is raised by stateOffset.
            seedCopy[0] = (char) (seedMask ^ seedCopy[0]);
            stateCopy[2] += (char) stateOffset;
            int length = dataChars.length;
            char[] result = new char[length];
            MixDecodeState.index = 0;
            // For each position, the keystream char is (seed[pos % 4] × 32718 + state[(pos + 2) %
            // 4]) mod 65535, and slot (pos + 3) % 4 then gets a new state and the new seed; pos 5
            // reads seed 1 and state 3, and writes slot 0.
            while (MixDecodeState.index < length) {
                int pos = MixDecodeState.index;
                int stateIndex = (pos + 2) % 4;
                int targetIndex = (pos + 3) % 4;
                int product = seedCopy[pos % 4] * 32718;
                char carry = stateCopy[stateIndex];
                char value = (char) ((product + carry) % 65535);
                MixDecodeState.lastValue = value;
                stateCopy[targetIndex] = (char) ((seedCopy[targetIndex] * 32718 + carry) / 65535);
                seedCopy[targetIndex] = value;
                int outIndex = MixDecodeState.index;
                // XOR with the long mask widens the value to long, and the char cast keeps its low
                // 16 bits.
                result[outIndex] = (char) (value ^ dataChars[outIndex] ^ maskLong ^ maskInt ^ maskChar);
                MixDecodeState.index = outIndex + 1;
            }
            return new String(result);
        }
    }

}
