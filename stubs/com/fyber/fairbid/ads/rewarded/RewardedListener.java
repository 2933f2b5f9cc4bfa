// Stand-in for RewardedListener of the FairBid SDK (Fyber/Digital Turbine) (not available from a registry); only the members the ad-quality SDK calls.
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
