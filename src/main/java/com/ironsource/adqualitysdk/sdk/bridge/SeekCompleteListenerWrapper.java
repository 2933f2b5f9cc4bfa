/*
 * Wraps a seek-complete dispatcher so that each MediaPlayer seek-complete event reaches the
 * delegate inside a Task handed to MainThreadPoster.runOnWorkerIfMain, with proxy and player
 * captured for that call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class SeekCompleteListenerWrapper implements SeekCompleteProxy.SeekCompleteDispatcher {
    final SeekCompleteProxy.SeekCompleteDispatcher dispatcher;

    public SeekCompleteListenerWrapper(SeekCompleteProxy.SeekCompleteDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void dispatchSeekComplete(final SeekCompleteProxy proxy, final MediaPlayer mp) {
        MainThreadPoster.runOnWorkerIfMain(new Task() {
            @Override
            public final void execute() {
                dispatcher.dispatchSeekComplete(proxy, mp);
            }
        });
    }

}
