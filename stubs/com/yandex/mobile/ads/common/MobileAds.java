// Stand-in for MobileAds of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.common;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Always "0"; the SDK returns its real version.
     */
    public static String getLibraryVersion() {
        return "0";
    }
}
