/*
 * Wraps an app's MediaPlayer completion listener so that each completion goes first to a
 * CompletionDispatcher and then to the wrapped listener. The dispatcher call sits inside a catch
 * of every Throwable. A failure there is only reported through ErrorReporter, with the send flag
 * off, and never stops the app's own listener from being called. The wrapped listener comes from
 * ListenerWrapper and may be null, in which case only the dispatcher sees the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class CompletionProxy extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private static int flowState;
    private static int flowSeed = 1;
    private static char[] encodedChars = {};
    private static long key = -2538573893135157323L;

    /**
     * Set once by the constructor. A null dispatcher makes the call below throw, and the catch
     * turns that into a report like any other failure.
     */
    private CompletionDispatcher dispatcher;

    public CompletionProxy(MediaPlayer.OnCompletionListener listener, CompletionDispatcher dispatcher) {
        super(listener);
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        flowSeed = (flowState + 19) % 128;
        try {
            dispatcher.dispatchCompletion(this, mediaPlayer);
            flowSeed = (flowState + 89) % 128;
        } catch (Throwable e) {
            // The report's tag and message both come from decode. Its mask, length and offset are
            // worked out from the signs of system readings such as elapsed time, scroll friction
            // and the zoom timeout.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decode((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28,
                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(tag,
                    decode((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    33 - Color.alpha(0), (ViewConfiguration.getTapTimeout() >> 16) + 29).intern(), e, false);
        }
        // Checked on every event because the wrapped listener can be null. The call comes after
        // the dispatcher whether or not the dispatcher threw.
        if (getListener() != null) {
            flowState = (flowSeed + 99) % 128;
            getListener().onCompletion(mediaPlayer);
        }
        flowSeed = (flowState + 43) % 128;
    }

    public interface CompletionDispatcher {
        void dispatchCompletion(CompletionProxy wrapper, MediaPlayer mediaPlayer);
    }

    // XORs a slice of the encoded chars with a position-based key and the given mask.
    private static String decode(char mask, int length, int offset) {
        synchronized (XorDecodeState.lock) {
            char[] result = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                int pos = XorDecodeState.index;
                result[pos] = (char) (encodedChars[offset + pos] ^ pos * key ^ mask);
                XorDecodeState.index = pos + 1;
            }
            return new String(result);
        }
    }

}
