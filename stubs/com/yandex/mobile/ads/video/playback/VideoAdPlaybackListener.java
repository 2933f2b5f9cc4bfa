// Stand-in for VideoAdPlaybackListener of the Yandex Mobile Ads SDK; only the members the ad-quality SDK calls.
package com.yandex.mobile.ads.video.playback;

/**
 * Declares no callbacks, unlike the SDK's playback listener.
 */
public interface VideoAdPlaybackListener {
}
