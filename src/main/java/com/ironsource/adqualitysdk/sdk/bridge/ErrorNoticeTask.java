/*
 * A Task that, when executed, passes a network name and its Notice.Error to the Notifier given at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Records a network's set-up failure with the Notifier. */
final class ErrorNoticeTask extends Task {
    private final Notifier notifier;
    private final String network;
    private final Notice.Error error;

    ErrorNoticeTask(Notifier notifier, String network, Notice.Error error) {
        this.notifier = notifier;
        this.network = network;
        this.error = error;
    }

    @Override
    public final void execute() {
        notifier.notify(network, error);
    }
}
