/*
 * A Task that, when executed, calls the FunctionCall given at construction with the two contexts
 * read from the owning DeferredPairCallback at that moment, plus the list fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredPairTask extends Task {
    private DeferredPairCallback owner;
    private FunctionCall val$function;
    private List val$list;

    public DeferredPairTask(DeferredPairCallback owner, FunctionCall function, List list) {
        super();
        this.owner = owner;
        this.val$function = function;
        this.val$list = list;
    }

    @Override
    public final void execute() {
        FunctionCall function = this.val$function;
        DeferredPairCallback callback = this.owner;
        function.execute(callback.callbackContext, callback.callContext, this.val$list);
    }

}
