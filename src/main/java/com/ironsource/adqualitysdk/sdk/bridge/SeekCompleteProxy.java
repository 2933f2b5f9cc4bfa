/*
 * Wraps a media player's seek-complete listener. Each completion is first passed to a dispatcher
 * along with this wrapper, and any failure there is reported. The wrapped listener then gets the
 * call, if one is set. decode builds the report's texts from a keystream under MixDecodeState's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class SeekCompleteProxy extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    /**
     * Step counters that onSeekComplete advances from each other, modulo 128.
     */
    private static int flowSeed = 1;
    private static char maskChar;
    private static int flowState;
    /**
     * Masks XORed into every character that decode produces.
     */
    private static long maskLong = 3882339245201816751L;
    private static int maskInt;

    /**
     * Receives each seek completion before the wrapped listener does.
     */
    private SeekCompleteDispatcher dispatcher;

    public SeekCompleteProxy(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteDispatcher dispatcher) {
        super(listener);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        // With flowState 0, flowSeed becomes 55 % 128 = 55, which is odd, so the single dispatch
        // below runs.
        flowSeed = (flowState + 55) % 128;
        try {
            if (flowSeed % 2 == 0) {
                dispatcher.dispatchSeekComplete(this, mediaPlayer);
                throw null;
            }
            dispatcher.dispatchSeekComplete(this, mediaPlayer);
        } catch (Throwable e) {
            // A dispatcher failure is reported and then dropped, so the wrapped listener is still
            // called.
            ErrorReporter.report(decode("", (char) (4858 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    TextUtils.getOffsetAfter("", 0) + 1763855044, "", "").intern(),
                    decode("", (char) View.MeasureSpec.getSize(0), 1421238162 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    "", "").intern(), e, false);
        }
        // With no wrapped listener, only the dispatcher hears of the seek.
        if (getListener() != null) {
            // With flowSeed 55, flowState becomes 138 % 128 = 10.
            flowState = (flowSeed + 83) % 128;
            getListener().onSeekComplete(mediaPlayer);
        }
        flowSeed = (flowState + 33) % 128;
        if (flowSeed % 2 == 0) {
            int i = 25 / 0;
        }
    }

    /**
     * Called on every seek completion with this wrapper and the player, before the wrapped
     * listener.
     */
    public interface SeekCompleteDispatcher {
        void dispatchSeekComplete(SeekCompleteProxy wrapper, MediaPlayer mediaPlayer);
    }

    // Generates a keystream from the seed and state chars and XORs it with the data and masks.
    private static String decode(String data, char seedMask, int stateOffset, String state, String seed) {
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        // Locks MixDecodeState because its index and lastValue are shared static fields written on
        // every step.
        synchronized (MixDecodeState.lock) {
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            // The seed mask is XORed into the first seed char and stateOffset is added to the
            // third state char before any output is made.
            seedCopy[0] = (char) (seedMask ^ seedCopy[0]);
            stateCopy[2] += (char) stateOffset;
            int length = dataChars.length;
            char[] result = new char[length];
            MixDecodeState.index = 0;
            while (MixDecodeState.index < length) {
                int pos = MixDecodeState.index;
                // Step i reads seed char i%4 and state char (i+2)%4, then rewrites slot (i+3)%4 of
                // both. For i=0: value = (seed[0]*32718 + state[2]) % 65535, the carry for slot 3
                // is (seed[3]*32718 + state[2]) / 65535, and seed[3] becomes value.
                int stateIndex = (pos + 2) % 4;
                int targetIndex = (pos + 3) % 4;
                int product = seedCopy[pos % 4] * 32718;
                char carry = stateCopy[stateIndex];
                char value = (char) ((product + carry) % 65535);
                MixDecodeState.lastValue = value;
                stateCopy[targetIndex] = (char) ((seedCopy[targetIndex] * 32718 + carry) / 65535);
                seedCopy[targetIndex] = value;
                int outIndex = MixDecodeState.index;
                // Output char i is the keystream value XORed with data char i and the three masks,
                // cut to a char. Only maskLong's low 16 bits survive that cut.
                result[outIndex] = (char) (value ^ dataChars[outIndex] ^ maskLong ^ maskInt ^ maskChar);
                MixDecodeState.index = outIndex + 1;
            }
            return new String(result);
        }
    }

}
