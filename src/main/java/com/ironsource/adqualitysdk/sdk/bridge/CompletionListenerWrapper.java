/*
 * Wraps a completion dispatcher so that each playback-completion event reaches the delegate inside
 * a Task handed to MainThreadPoster.runOnWorkerIfMain, instead of dispatchCompletion calling the
 * delegate directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CompletionListenerWrapper implements CompletionProxy.CompletionDispatcher {
    final CompletionProxy.CompletionDispatcher dispatcher;

    public CompletionListenerWrapper(CompletionProxy.CompletionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void dispatchCompletion(final CompletionProxy proxy, final MediaPlayer mp) {
        MainThreadPoster.runOnWorkerIfMain(new Task() {
            @Override
            public final void execute() {
                dispatcher.dispatchCompletion(proxy, mp);
            }
        });
    }

}
