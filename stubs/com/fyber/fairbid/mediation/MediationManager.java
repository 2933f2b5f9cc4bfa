// Stand-in for MediationManager of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber.fairbid.mediation;

public class MediationManager {
    public static final Companion Companion = new Companion();
    private static final MediationManager INSTANCE = new MediationManager();
    private final com.fyber.fairbid.sdk.placements.PlacementsHandler placementsHandler = new com.fyber.fairbid.sdk.placements.PlacementsHandler();

    public com.fyber.fairbid.sdk.placements.PlacementsHandler getPlacementsHandler() {
        return placementsHandler;
    }

    public static final class Companion {
        public MediationManager getInstance() {
            return INSTANCE;
        }
    }
}
