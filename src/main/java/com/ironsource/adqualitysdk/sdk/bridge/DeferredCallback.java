/*
 * Binds a script function to fixed parameters so it can be handed to any API that takes a
 * Runnable. Each run rebuilds the argument list with the callback itself included, then calls the
 * function at once or posts it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A Runnable made by a script: running it calls the script function, at once or on the worker thread. */
final class DeferredCallback implements Runnable {

    private final WebViewCommands owner;
    private final List<Object> params;
    private final boolean sync;
    final FunctionCall function;
    final CallbackContext callbackContext;
    final CallContext callContext;

    DeferredCallback(WebViewCommands owner, List<Object> params, boolean sync, FunctionCall function,
                     CallbackContext callbackContext, CallContext callContext) {
        this.owner = owner;
        this.params = params;
        this.sync = sync;
        this.function = function;
        this.callbackContext = callbackContext;
        this.callContext = callContext;
    }

    @Override
    public final void run() {
        List list = WebViewCommands.buildArgs(params, new Object[]{this});
        // With sync, the function runs on whatever thread called run. Otherwise DeferredTask
        // carries the same list through runOnWorkerIfMain.
        if (sync) {
            function.execute(callbackContext, callContext, list);
        } else {
            MainThreadPoster.runOnWorkerIfMain(new DeferredTask(this, list));
        }
    }
}
