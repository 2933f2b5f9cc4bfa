// Stand-in for NetworkAdapter of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
