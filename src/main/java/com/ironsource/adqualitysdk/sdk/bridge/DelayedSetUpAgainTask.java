/*
 * A Task, run after a delay, that replays a SetUpAgainTask's arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Sets up again, after the retry delay, the adapters of the named networks. */
final class DelayedSetUpAgainTask extends Task {
    private final SetUpAgainTask parent;

    DelayedSetUpAgainTask(SetUpAgainTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        // Reads owner, context, adapters, names and callback from the parent when it runs, not
        // when it is built.
        AdNetworkInitializer.setUpAgain(parent.owner, parent.context, parent.adapters, parent.names, parent.callback);
    }
}
