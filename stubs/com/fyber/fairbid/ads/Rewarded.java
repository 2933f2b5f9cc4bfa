// Stand-in for Rewarded of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public class Rewarded {
    private static RewardedListener listener;

    private Rewarded() {
    }

    /**
     * Only stores the listener and never calls it, while FairBid calls it on rewarded ad events.
     */
    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }
}
