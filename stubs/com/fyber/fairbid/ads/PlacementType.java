// Stand-in for PlacementType of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.ads;

public enum PlacementType {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
