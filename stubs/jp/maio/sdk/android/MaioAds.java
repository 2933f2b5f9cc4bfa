// Stand-in for MaioAds of the maio SDK; only the members the ad-quality SDK calls.
package jp.maio.sdk.android;

public class MaioAds {
    private static MaioAdsListenerInterface listener;

    private MaioAds() {
    }

    /**
     * Always "0"; maio returns its real version.
     */
    public static String getSdkVersion() {
        return "0";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }
}
