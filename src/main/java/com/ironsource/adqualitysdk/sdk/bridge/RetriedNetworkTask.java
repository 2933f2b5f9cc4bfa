/*
 * Checks that the owning initializer is ready and only then schedules RetriedNetworkDoneTask on
 * the worker, after SdkCore's retry delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetriedNetworkTask extends Task {
    final NetworkRetryTask parent;

    public RetriedNetworkTask(NetworkRetryTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        // When the initializer is not ready, nothing is scheduled and the callback is not run from
        // here.
        if (AdNetworkInitializer.isReady(parent.owner)) {
            MainThreadPoster.postDelayedToWorker(new RetriedNetworkDoneTask(this),
                    SdkCore.getInstance().getRetryDelay());
        }
    }
}
