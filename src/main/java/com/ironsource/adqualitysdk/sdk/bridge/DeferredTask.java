/*
 * A Task that runs its owner's FunctionCall with the owner's callback and call contexts and the
 * list captured when the task was created.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredTask extends Task {
    private DeferredCallback owner;
    private List val$list;

    public DeferredTask(DeferredCallback owner, List list) {
        super();
        this.owner = owner;
        this.val$list = list;
    }

    @Override
    public final void execute() {
        DeferredCallback callback = this.owner;
        callback.function.execute(callback.callbackContext, callback.callContext, this.val$list);
    }

}
