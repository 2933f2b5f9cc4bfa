package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CompletionListenerWrapper implements CompletionProxy.CompletionDispatcher {
    final CompletionProxy.CompletionDispatcher dispatcher;

    public CompletionListenerWrapper(CompletionProxy.CompletionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void dispatchCompletion(final CompletionProxy proxy, final MediaPlayer mp) {
        final CompletionListenerWrapper self = this;
        MainThreadPoster.runOnWorkerIfMain(new Task() {
            @Override
            public final void execute() {
                self.dispatcher.dispatchCompletion(proxy, mp);
            }
        });
    }

}
