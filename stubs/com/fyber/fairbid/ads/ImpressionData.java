// Stand-in for ImpressionData of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.ads;

public class ImpressionData {
    private final PlacementType placementType;
    private final String demandSource;
    private final double netPayout;

    public ImpressionData(PlacementType placementType, String demandSource, double netPayout) {
        this.placementType = placementType;
        this.demandSource = demandSource;
        this.netPayout = netPayout;
    }

    public PlacementType getPlacementType() {
        return placementType;
    }

    public String getDemandSource() {
        return demandSource;
    }

    public double getNetPayout() {
        return netPayout;
    }

    /**
     * Here these six getters always give null, whereas FairBid's ImpressionData reports each value
     * where the network supplies it.
     */
    public String getRenderingSdk() {
        return null;
    }

    public String getRenderingSdkVersion() {
        return null;
    }

    public String getCampaignId() {
        return null;
    }

    public String getAdvertiserDomain() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public String getVariantId() {
        return null;
    }
}
