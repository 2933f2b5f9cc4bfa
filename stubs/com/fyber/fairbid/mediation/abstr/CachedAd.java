// Stand-in for CachedAd of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.mediation.abstr;

public class CachedAd {
}
