package com.ironsource.adqualitysdk.sdk.bridge;

/** A started network whose runtime did not start: reported once (NotStartedReportTask). */
final class NotStartedCheckTask extends Task {
    final AdNetworkInitializer initializer;
    final EventDispatcher2 dispatcher;

    NotStartedCheckTask(AdNetworkInitializer initializer, EventDispatcher2 dispatcher) {
        this.initializer = initializer;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        MainThreadPoster.runOnMainThread(new NotStartedReportTask(this));
    }
}
