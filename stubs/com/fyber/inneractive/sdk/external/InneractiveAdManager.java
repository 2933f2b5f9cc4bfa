// Stand-in for InneractiveAdManager of the Fyber Marketplace (Inneractive) SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    private InneractiveAdManager() {
    }

    /**
     * Always returns "0", while the SDK returns its own version name.
     */
    public static String getVersion() {
        return "0";
    }
}
