// Stand-in for InneractiveFullscreenVideoContentController of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController extends InneractiveContentController {
    private InneractiveContentController.EventsListener eventsListener;

    /**
     * Always null in this stub, since nothing sets the field; in the SDK, setEventsListener sets
     * it.
     */
    public InneractiveContentController.EventsListener getEventsListener() {
        return eventsListener;
    }
}
