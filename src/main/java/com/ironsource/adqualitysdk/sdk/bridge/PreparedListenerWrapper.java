/*
 * Wraps a prepared dispatcher so that each MediaPlayer prepared event reaches the delegate inside
 * a Task handed to MainThreadPoster.runOnWorkerIfMain, not inline in dispatchPrepared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PreparedListenerWrapper implements PreparedProxy.PreparedDispatcher {
    final PreparedProxy.PreparedDispatcher dispatcher;

    public PreparedListenerWrapper(PreparedProxy.PreparedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void dispatchPrepared(final PreparedProxy proxy, final MediaPlayer mp) {
        MainThreadPoster.runOnWorkerIfMain(new Task() {
            @Override
            public final void execute() {
                dispatcher.dispatchPrepared(proxy, mp);
            }
        });
    }

}
