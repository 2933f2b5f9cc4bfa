/*
 * Wraps a touch dispatcher so that each touch reaches the delegate inside a Task handed to
 * MainThreadPoster.runOnWorkerIfMain, using a private copy of the MotionEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class TouchListenerWrapper implements TouchProxy.TouchDispatcher {
    final TouchProxy.TouchDispatcher dispatcher;

    public TouchListenerWrapper(TouchProxy.TouchDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean dispatchTouch(final TouchProxy proxy, final View view, final MotionEvent event) {
        // The framework recycles the event once dispatch returns, so the worker gets a copy.
        final MotionEvent copy = MotionEvent.obtain(event);
        MainThreadPoster.runOnWorkerIfMain(new Task() {
            @Override
            public final void execute() {
                dispatcher.dispatchTouch(proxy, view, copy);
            }
        });
        // The caller gets false for every touch, whatever the delegate later returns.
        return false;
    }

}
