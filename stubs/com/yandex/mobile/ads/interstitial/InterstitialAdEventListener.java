// Stand-in for InterstitialAdEventListener of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.interstitial;

/**
 * Declares no callbacks, unlike the SDK's interstitial listener.
 */
public interface InterstitialAdEventListener {
}
