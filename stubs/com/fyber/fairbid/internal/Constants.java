// Stand-in for Constants of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.internal;

import com.yandex.mobile.ads.common.AdType;

public class Constants {
    private Constants() {
    }

    public enum AdType {
        BANNER(com.fyber.fairbid.ads.PlacementType.BANNER),
        INTERSTITIAL(com.fyber.fairbid.ads.PlacementType.INTERSTITIAL),
        REWARDED(com.fyber.fairbid.ads.PlacementType.REWARDED),
        UNKNOWN(null);

        private final com.fyber.fairbid.ads.PlacementType placementType;

        AdType(com.fyber.fairbid.ads.PlacementType placementType) {
            this.placementType = placementType;
        }

        public com.fyber.fairbid.ads.PlacementType getPlacementType() {
            return placementType;
        }
    }
}
