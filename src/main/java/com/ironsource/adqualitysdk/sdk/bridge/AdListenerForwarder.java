/*
 * Relays ad closed and ad displayed callbacks to whichever ad listener the owning InitStage's
 * environment holds, looking it up again on every call so a listener set or cleared later is
 * honoured.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {

    private InitStage parent;

    public AdListenerForwarder(InitStage o) {
        parent = o;
    }

    @Override
    public final void adClosed(String adUnitId, ISAdQualityAdType adType) {
        // With no listener registered the event is simply dropped.
        if (Environment.getAdListener(parent.environment) != null) {
            Environment.getAdListener(parent.environment).adClosed(adUnitId, adType);
        }
    }

    @Override
    public final void adDisplayed(String adUnitId, ISAdQualityAdType adType) {
        if (Environment.getAdListener(parent.environment) != null) {
            Environment.getAdListener(parent.environment).adDisplayed(adUnitId, adType);
        }
    }
}
