/*
 * Captures a notifier, a network name and a status, and passes all three to Notifier.notify when
 * run; VersionCheckTask posts it to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Records the stage a network's set-up reached with the Notifier. */
final class StatusNoticeTask extends Task {
    private final Notifier notifier;
    private final String network;
    private final Notice.Status status;

    StatusNoticeTask(Notifier notifier, String network, Notice.Status status) {
        this.notifier = notifier;
        this.network = network;
        this.status = status;
    }

    @Override
    public final void execute() {
        notifier.notify(network, status);
    }
}
