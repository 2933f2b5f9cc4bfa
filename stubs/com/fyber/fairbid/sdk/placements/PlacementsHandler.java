// Stand-in for PlacementsHandler of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
