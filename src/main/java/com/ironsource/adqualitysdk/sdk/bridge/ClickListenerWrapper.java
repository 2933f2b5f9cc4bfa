/*
 * Wraps a click dispatcher so that each click reaches the delegate inside a Task handed to
 * MainThreadPoster.runOnWorkerIfMain, with the proxy and view captured for that call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class ClickListenerWrapper implements ClickProxy.ClickDispatcher {
    final ClickProxy.ClickDispatcher dispatcher;

    public ClickListenerWrapper(ClickProxy.ClickDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void dispatchClick(final ClickProxy proxy, final View view) {
        MainThreadPoster.runOnWorkerIfMain(new Task() {
            @Override
            public final void execute() {
                dispatcher.dispatchClick(proxy, view);
            }
        });
    }

}
