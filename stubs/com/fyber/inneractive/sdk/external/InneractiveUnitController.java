// Stand-in for InneractiveUnitController of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    private InneractiveContentController selectedContentController;

    /**
     * Always null in this stub; the SDK returns the content controller that was added to the unit.
     */
    public InneractiveContentController getSelectedContentController() {
        return selectedContentController;
    }

    public interface EventsListener {
    }

    public static class EventsListenerAdapter implements EventsListener {
    }
}
