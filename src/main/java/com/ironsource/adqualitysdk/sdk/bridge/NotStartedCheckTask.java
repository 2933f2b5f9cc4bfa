package com.ironsource.adqualitysdk.sdk.bridge;

/** A started network whose runtime did not start: reported once (NotStartedReportTask). */
final class NotStartedCheckTask extends Task {
    final AdNetworkInitializer initializer;
    final NetworkRuntime dispatcher;

    NotStartedCheckTask(AdNetworkInitializer initializer, NetworkRuntime dispatcher) {
        this.initializer = initializer;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute() {
        MainThreadPoster.runOnMainThread(new NotStartedReportTask(this));
    }
}
