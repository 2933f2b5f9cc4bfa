// Stand-in for BannerAdView of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdView extends android.widget.FrameLayout {
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    /**
     * Only stores it; the SDK calls it on ad events.
     */
    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }
}
