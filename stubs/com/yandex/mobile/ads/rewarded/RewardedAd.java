// Stand-in for RewardedAd of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private final AdInfo info;
    private RewardedAdEventListener listener;

    public RewardedAd(AdInfo info) {
        this.info = info;
    }

    public AdInfo getInfo() {
        return info;
    }

    /**
     * Only stores it; the SDK calls it on ad events.
     */
    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }
}
