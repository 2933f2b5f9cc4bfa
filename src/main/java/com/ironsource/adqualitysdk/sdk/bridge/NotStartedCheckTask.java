/*
 * Carries an initializer and a runtime, and on execute hands itself to a NotStartedReportTask run
 * via runOnMainThread; the fields are package-visible because that task reads them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A started network whose runtime did not start: reported once (NotStartedReportTask). */
final class NotStartedCheckTask extends Task {
    final AdNetworkInitializer initializer;
    final NetworkRuntime runtime;

    NotStartedCheckTask(AdNetworkInitializer initializer, NetworkRuntime runtime) {
        this.initializer = initializer;
        this.runtime = runtime;
    }

    @Override
    public final void execute() {
        MainThreadPoster.runOnMainThread(new NotStartedReportTask(this));
    }
}
