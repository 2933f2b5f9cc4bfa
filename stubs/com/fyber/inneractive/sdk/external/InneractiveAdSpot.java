// Stand-in for InneractiveAdSpot of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    private final InneractiveAdRequest request;
    private final com.fyber.inneractive.sdk.c.f_2 adContent;
    private final InneractiveUnitController selectedUnitController;

    public InneractiveAdSpot(InneractiveAdRequest request, com.fyber.inneractive.sdk.c.f_2 adContent, InneractiveUnitController selectedUnitController) {
        this.request = request;
        this.adContent = adContent;
        this.selectedUnitController = selectedUnitController;
    }

    public com.fyber.inneractive.sdk.c.f_2 getAdContent() {
        return adContent;
    }

    public InneractiveAdRequest getCurrentProcessedRequest() {
        return request;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return selectedUnitController;
    }
}
