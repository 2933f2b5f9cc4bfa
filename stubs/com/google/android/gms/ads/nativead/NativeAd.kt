// Stand-in for AdMob's native ad: it carries a headline and is handed to the loaded listener.
package com.google.android.gms.ads.nativead

/**
 * Concrete here; the SDK's NativeAd is abstract.
 */
class NativeAd(val headline: String) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
