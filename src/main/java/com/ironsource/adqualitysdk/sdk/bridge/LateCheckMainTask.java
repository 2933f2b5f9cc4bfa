/*
 * Runs the second half of the late check on the main thread, reaching the initializer through the
 * parent task's owner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The late check, on the main thread: networks whose runtime did not start are reported. */
final class LateCheckMainTask extends Task {
    private final LateCheckTask parent;

    LateCheckMainTask(LateCheckTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        AdNetworkInitializer.checkStarted(parent.owner);
    }
}
