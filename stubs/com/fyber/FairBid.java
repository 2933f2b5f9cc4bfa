// Stand-in for FairBid of the FairBid SDK (Fyber/Digital Turbine); only the members the ad-quality SDK calls.
package com.fyber;

public class FairBid {
    private static boolean started;

    private FairBid() {
    }

    public static boolean assertStarted() {
        return started;
    }

    public static final class AdsConfig {
        public String appId;
        public String store;
    }
}
