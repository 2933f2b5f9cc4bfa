// Stand-in for Placement of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.sdk.placements;

public class Placement {
    private final String name;
    private final com.fyber.fairbid.internal.Constants.AdType adType;

    public Placement(String name, com.fyber.fairbid.internal.Constants.AdType adType) {
        this.name = name;
        this.adType = adType;
    }

    public String getName() {
        return name;
    }

    public com.fyber.fairbid.internal.Constants.AdType getAdType() {
        return adType;
    }
}
