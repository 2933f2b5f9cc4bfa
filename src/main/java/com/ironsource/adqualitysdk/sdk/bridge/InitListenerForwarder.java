/*
 * Adapts the public init listener interface to the bridge: success and failure callbacks pass
 * straight to the Environment's static notifiers for the owning stage's environment, with error
 * and message unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListenerForwarder implements ISAdQualityInitListener {

    private InitStage parent;

    public InitListenerForwarder(InitStage o) {
        parent = o;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        Environment.notifyInitFailed(parent.environment, error, message);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        Environment.notifyInitSuccess(parent.environment);
    }
}
