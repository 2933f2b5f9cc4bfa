// Stand-in for f_2 of an ad network SDK; only the members the ad-quality SDK calls.
package com.fyber.inneractive.sdk.c;

public class f_2 {
    private final boolean fullscreenAd;
    private final boolean videoAd;
    private final String clickThroughUrl;

    public f_2(boolean fullscreenAd, boolean videoAd, String clickThroughUrl) {
        this.fullscreenAd = fullscreenAd;
        this.videoAd = videoAd;
        this.clickThroughUrl = clickThroughUrl;
    }

    public boolean isFullscreenAd() {
        return fullscreenAd;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }
}
