/*
 * Acts as the completion step handed to adapter setup; when run, it finishes the initializer owned
 * by the AdaptersStartTask that created it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Every network is set up: the start is reported. */
final class AllNetworksSetUpTask extends Task {
    private final AdaptersStartTask parent;

    AllNetworksSetUpTask(AdaptersStartTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        AdNetworkInitializer.finish(parent.owner);
    }
}
