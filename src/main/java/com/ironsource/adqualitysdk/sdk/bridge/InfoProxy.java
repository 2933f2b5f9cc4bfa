/*
 * Wraps the app's MediaPlayer.OnInfoListener. Each info event goes first to the dispatcher, and
 * then to the app's listener. Any Throwable from the dispatcher is reported to ErrorReporter and
 * swallowed, so the app's listener still sees the event. The dispatcher's boolean result is
 * ignored; onInfo returns what the app's listener returns, or false when there is none.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class InfoProxy extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int flowSeed = 1;
    /**
     * The long XOR key used by decode for every character after the header.
     */
    private static long key = -6946751531304137361L;
    private static int flowState;

    /**
     * Receives every info event before the wrapped listener does.
     */
    private InfoDispatcher dispatcher;

    public InfoProxy(MediaPlayer.OnInfoListener onInfoListener, InfoDispatcher dispatcher) {
        super(onInfoListener);
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        flowSeed = (flowState + 15) % 128;
        try {
            if (flowSeed % 2 == 0) {
                dispatcher.dispatchInfo(this, mediaPlayer, what, extra);
                throw null;
            }
            dispatcher.dispatchInfo(this, mediaPlayer, what, extra);
        } catch (Throwable e) {
            ErrorReporter.report(decode("", 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), decode("", 1 - ExpandableListView.getPackedPositionType(0L)).intern(), e, false);
        }
        // With no app listener, false is returned, which MediaPlayer takes as the event not being
        // handled.
        if (getListener() == null) {
            return false;
        }
        flowSeed = (flowState + 11) % 128;
        return getListener().onInfo(mediaPlayer, what, extra);
    }

    public interface InfoDispatcher {
        boolean dispatchInfo(InfoProxy infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }

    // XORs each char with the leading four chars of the prepared buffer and a position-based key.
    private static String decode(String encoded, int count) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (KeyPrefixDecoder.lock) {
            // prepare supplies a buffer whose first four characters are the key header; the loop
            // starts after them, and the result leaves them out.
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
