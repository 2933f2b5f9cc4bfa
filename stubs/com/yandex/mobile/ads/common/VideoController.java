// Stand-in for VideoController of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener listener;

    /**
     * Only stores it; the SDK calls it on completion.
     */
    public void setVideoEventListener(VideoEventListener listener) {
        this.listener = listener;
    }
}
