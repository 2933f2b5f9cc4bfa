/*
 * Callback pair; each event names the ad unit id and its type.
 */
package com.ironsource.adqualitysdk.sdk;

/** Told when a tracked ad is shown and closed. */
public interface ISAdQualityAdListener {
    void adDisplayed(String adUnitId, ISAdQualityAdType adType);

    void adClosed(String adUnitId, ISAdQualityAdType adType);
}
