/*
 * Adapts a pair of script functions to View.OnAttachStateChangeListener. Attach and detach share
 * one dispatch path: it builds the arguments from the fixed tail plus this listener and the view,
 * then runs the chosen function either inline or through the worker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

/** A view attach-state listener made by a script: attach calls one script function, detach the other. */
final class DeferredPairCallback implements View.OnAttachStateChangeListener {

    private final WebViewCommands owner;
    private final FunctionCall onSet;
    private final FunctionCall onUnset;
    private final List<Object> tail;
    private final boolean sync;
    final CallbackContext callbackContext;
    final CallContext callContext;

    DeferredPairCallback(WebViewCommands owner, FunctionCall onSet, FunctionCall onUnset, List<Object> tail, boolean sync,
                         CallbackContext callbackContext, CallContext callContext) {
        this.owner = owner;
        this.onSet = onSet;
        this.onUnset = onUnset;
        this.tail = tail;
        this.sync = sync;
        this.callbackContext = callbackContext;
        this.callContext = callContext;
    }

    /**
     * With sync, the function runs on the thread that delivered the attach event. Otherwise a
     * DeferredPairTask with the chosen function and list goes through runOnWorkerIfMain. The list
     * is rebuilt on every event, so each call sees its own view.
     */
    private void call(FunctionCall function, View view) {
        List list = WebViewCommands.buildArgs(tail, new Object[]{this, view});
        if (sync) {
            function.execute(callbackContext, callContext, list);
        } else {
            MainThreadPoster.runOnWorkerIfMain(new DeferredPairTask(this, function, list));
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        call(onSet, view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        call(onUnset, view);
    }
}
