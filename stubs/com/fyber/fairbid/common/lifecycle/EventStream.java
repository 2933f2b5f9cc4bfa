// Stand-in for EventStream of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
