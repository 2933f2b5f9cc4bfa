// Stand-in for Tapjoy of the Tapjoy SDK; only the members the ad-quality SDK calls.
package com.tapjoy;

public class Tapjoy {
    private Tapjoy() {
    }

    public static String getVersion() {
        // A fixed value in this stub; the SDK returns its own version string.
        return "0";
    }
}
