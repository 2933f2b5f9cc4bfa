// Stand-in for MediationConfig of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.mediation.config;

public class MediationConfig {
    private final java.util.List<com.fyber.fairbid.mediation.adapter.AdapterConfiguration> adapterConfigurations = new java.util.ArrayList<>();

    public java.util.List<com.fyber.fairbid.mediation.adapter.AdapterConfiguration> getAdapterConfigurations() {
        return adapterConfigurations;
    }
}
