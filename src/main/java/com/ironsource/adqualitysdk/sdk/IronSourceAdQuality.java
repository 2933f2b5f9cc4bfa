/*
 * Public facade of the SDK: an eagerly created singleton whose methods each forward to
 * Environment's singleton, so all state lives there. The two initialize overloads differ only in
 * the ad listener, which the shorter one passes as null.
 */
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.Environment;

/** The SDK's entry point: the app starts it once with its app key. */
public final class IronSourceAdQuality {
    // The SDK's version is one of its hidden strings, which this code doesn't hold: like its decoders given nothing
    // to decode, it is empty.
    private static final String SDK_VERSION = "";
    /**
     * Built at class load; the private constructor below makes this the only instance.
     */
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK; the listener is told on the main thread whether the start succeeded. */
    public void initialize(Context context, String appKey, ISAdQualityInitListener listener) {
        Environment.getInstance().init(context, appKey, listener, null);
    }

    /** As initialize, with a listener told when tracked ads are shown and closed. */
    public void initialize(Context context, String appKey, ISAdQualityInitListener listener, ISAdQualityAdListener adListener) {
        Environment.getInstance().init(context, appKey, listener, adListener);
    }

    /** Reports the revenue of an impression that the app's own mediation served. */
    public void reportCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        // Forwards the revenue object as is; no validation happens at this layer.
        Environment.getInstance().reportCustomMediationRevenue(revenue);
    }

    /** Tells the SDK what the app knows of its user. */
    public void setSegment(ISAdQualitySegment segment) {
        // Forwards the segment object itself, so later changes to its isPaying flag or custom data
        // map remain visible through it.
        Environment.getInstance().setSegment(segment);
    }
}
