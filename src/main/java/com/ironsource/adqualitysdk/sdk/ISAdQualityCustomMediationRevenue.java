/*
 * Immutable record of one impression's network, ad type, revenue and placement, read back through
 * getters.
 */
package com.ironsource.adqualitysdk.sdk;

/** One impression's revenue as the app's own mediation reports it. */
public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final double revenue;
    private final String placement;

    /**
     * Stores arguments without checks: nulls and negative revenue pass through unchanged.
     */
    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType, double revenue, String placement) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.revenue = revenue;
        this.placement = placement;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    /**
     * Returned exactly as given; no currency or unit is attached here.
     */
    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }
}
