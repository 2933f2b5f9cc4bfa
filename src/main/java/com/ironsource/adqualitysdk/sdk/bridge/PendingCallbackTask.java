/*
 * Callback that, when run, calls a FunctionCall with its stored contexts and the pending list,
 * with itself as the first element.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class PendingCallbackTask implements Callback {
    private CallbackContext session;
    private List pending;
    private CallContext context;
    private FunctionCall handler;

    public PendingCallbackTask(List list, FunctionCall function, CallbackContext callbackContext, CallContext callContext) {
        this.pending = list;
        this.handler = function;
        this.session = callbackContext;
        this.context = callContext;
    }

    @Override
    public final void run() {
        // The task is put at index 0 only for the duration of the call and removed afterwards, so
        // the list regains its prior contents; if execute throws, the entry stays in the list.
        this.pending.add(0, this);
        this.handler.execute(this.session, this.context, this.pending);
        this.pending.remove(0);
    }
}
