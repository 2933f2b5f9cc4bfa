/*
 * Moves the late check to the main thread: execute posts a LateCheckMainTask that checks the owner
 * there.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LateCheckTask extends Task {
    final AdNetworkInitializer owner;

    public LateCheckTask(AdNetworkInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        MainThreadPoster.runOnMainThread(new LateCheckMainTask(this));
    }
}
