// Stand-in for InterstitialAd of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private final AdInfo info;
    private InterstitialAdEventListener listener;

    public InterstitialAd(AdInfo info) {
        this.info = info;
    }

    public AdInfo getInfo() {
        return info;
    }

    /**
     * Only stores it; the SDK calls it on ad events.
     */
    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }
}
