/*
 * Wraps an info dispatcher so that MediaPlayer info events reach the delegate through a Task
 * handed to MainThreadPoster.runOnWorkerIfMain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class InfoListenerWrapper implements InfoProxy.InfoDispatcher {
    final InfoProxy.InfoDispatcher dispatcher;

    public InfoListenerWrapper(InfoProxy.InfoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean dispatchInfo(final InfoProxy proxy, final MediaPlayer mp, final int what, final int extra) {
        MainThreadPoster.runOnWorkerIfMain(new Task() {
            @Override
            public final void execute() {
                dispatcher.dispatchInfo(proxy, mp, what, extra);
            }
        });
        // The delegate's own boolean is dropped, so the caller gets false on every event.
        return false;
    }

}
