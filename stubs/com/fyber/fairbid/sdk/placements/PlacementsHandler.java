// Stand-in for PlacementsHandler of the FairBid SDK (Fyber/Digital Turbine) (not available from a registry); only the members the ad-quality SDK calls.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
