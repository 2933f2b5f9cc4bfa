/*
 * Once the storage operation reports completion, restarts initialisation for the owning stage's
 * environment.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryCallback implements AsyncStorage.DoneCallback {

    private InitStage parent;

    public RetryCallback(InitStage o) {
        parent = o;
    }

    @Override
    public final void onDone() {
        Environment.retryInit(parent.environment);
    }
}
