package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class ClickListenerWrapper implements ClickProxy.ClickDispatcher {
    final ClickProxy.ClickDispatcher dispatcher;

    public ClickListenerWrapper(ClickProxy.ClickDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void dispatchClick(final ClickProxy proxy, final View view) {
        final ClickListenerWrapper self = this;
        MainThreadPoster.runOnWorkerIfMain(new Task() {
            @Override
            public final void execute() {
                self.dispatcher.dispatchClick(proxy, view);
            }
        });
    }

}
