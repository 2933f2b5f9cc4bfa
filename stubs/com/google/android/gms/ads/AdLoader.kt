// Stand-in for AdMob's native AdLoader: loadAd reports, on the main thread, a native ad to the
// listener and onAdLoaded when MobileAds.adsAvailable, else onAdFailedToLoad.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            // Fill here depends only on adsAvailable; the SDK fetches the ad over the network
            // instead.
            if (MobileAds.adsAvailable) {
                nativeListener?.onNativeAdLoaded(NativeAd("Ad $adUnitId"))
                adListener?.onAdLoaded()
            } else {
                adListener?.onAdFailedToLoad(LoadAdError.noFill())
            }
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        /**
         * The options are dropped here; the SDK applies them to the loaded ads.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(adUnitId, nativeListener, adListener)
    }
}
