/*
 * Runs on the worker thread and passes the parent task's owner, context, adapter and callback,
 * together with the already lower-cased name, to AdNetworkInitializer.setUpNetwork.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Sets up, on the worker thread, the network of an adapter whose SDK is present. */
final class NetworkSetUpWorkerTask extends Task {
    private final NetworkSetUpTask parent;
    private final String name;

    NetworkSetUpWorkerTask(NetworkSetUpTask parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public final void execute() {
        AdNetworkInitializer.setUpNetwork(parent.owner, parent.context, parent.adapter, name, parent.callback);
    }
}
