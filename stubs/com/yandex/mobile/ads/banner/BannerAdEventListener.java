// Stand-in for BannerAdEventListener of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.banner;

/**
 * Declares no callbacks, unlike the SDK's banner listener.
 */
public interface BannerAdEventListener {
}
