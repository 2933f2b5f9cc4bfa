/*
 * Runs the parent NetworkRetryTask's callback at once, with no readiness check or delay, unlike
 * RetriedNetworkTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A network given up after its retries: its set-up counts as done. */
final class RetriesOverTask extends Task {
    private final NetworkRetryTask parent;

    RetriesOverTask(NetworkRetryTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.callback.run();
    }
}
