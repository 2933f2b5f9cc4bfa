// Stand-in for InterstitialListener of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
