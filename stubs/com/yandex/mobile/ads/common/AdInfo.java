// Stand-in for AdInfo of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.common;

public class AdInfo {
    private final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
