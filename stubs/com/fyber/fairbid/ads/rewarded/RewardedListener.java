// Stand-in for RewardedListener of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
