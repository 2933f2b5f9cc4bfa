// Stand-in for RewardedAdEventListener of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.rewarded;

/**
 * Declares no callbacks, unlike the SDK's rewarded listener.
 */
public interface RewardedAdEventListener {
}
