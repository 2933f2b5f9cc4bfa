// Stand-in for AdapterConfiguration of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.mediation.adapter;

public class AdapterConfiguration {
}
