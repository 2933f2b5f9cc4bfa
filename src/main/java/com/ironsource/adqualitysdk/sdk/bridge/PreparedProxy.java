/*
 * Sends each prepared event first to the dispatcher and then to the wrapped listener. Any
 * Throwable raised in the dispatch block is caught and reported through ErrorReporter with two
 * decoded strings, so it does not keep the wrapped listener from being called. flowState and
 * flowSeed are static counters changed on every event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;

public final class PreparedProxy extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private static int flowState;
    private static int flowSeed = 1;
    private static long key = -7802984807790912585L;

    private PreparedDispatcher dispatcher;

    public PreparedProxy(MediaPlayer.OnPreparedListener listener, PreparedDispatcher dispatcher) {
        super(listener);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int next = flowSeed + 95;
        flowState = next % 128;
        int parity = next % 2;
        // The dispatcher is called in both branches, and the catch covers each.
        try {
            if (parity != 0) {
                dispatcher.dispatchPrepared(this, mediaPlayer);
                throw null;
            }
            dispatcher.dispatchPrepared(this, mediaPlayer);
        } catch (Throwable e) {
            ErrorReporter.report(decode("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern(), decode("", Color.argb(0, 0, 0, 0) + 1).intern(), e, false);
        }
        // With no wrapped listener, handling ends after the dispatcher.
        if (getListener() != null) {
            int after = flowState + 31;
            flowSeed = after % 128;
            if (after % 2 == 0) {
                getListener().onPrepared(mediaPlayer);
                throw null;
            }
            getListener().onPrepared(mediaPlayer);
        }
    }

    public interface PreparedDispatcher {
        void dispatchPrepared(PreparedProxy wrapper, MediaPlayer mediaPlayer);
    }

    // XORs each char with the leading four chars of the prepared buffer and a position-based key.
    private static String decode(String encoded, int count) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (KeyPrefixDecoder.lock) {
            char[] buffer = KeyPrefixDecoder.prepare(key, chars, count);
            for (KeyPrefixDecoder.index = 4; KeyPrefixDecoder.index < buffer.length; KeyPrefixDecoder.index++) {
                KeyPrefixDecoder.shift = KeyPrefixDecoder.index - 4;
                int keyIndex = KeyPrefixDecoder.index % 4;
                buffer[KeyPrefixDecoder.index] = (char) (buffer[KeyPrefixDecoder.index] ^ buffer[keyIndex] ^ KeyPrefixDecoder.shift * key);
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }

}
