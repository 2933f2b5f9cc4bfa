// Stand-in for ShowOptions of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.ads;

public class ShowOptions {
}
