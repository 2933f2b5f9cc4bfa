/*
 * Runs the retry's callback, reached through RetriedNetworkTask's parent, once the retry delay has
 * passed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A network set up again: its set-up counts as done. */
final class RetriedNetworkDoneTask extends Task {
    private final RetriedNetworkTask parent;

    RetriedNetworkDoneTask(RetriedNetworkTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.parent.callback.run();
    }
}
