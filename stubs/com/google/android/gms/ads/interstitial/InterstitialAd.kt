// Stand-in for AdMob's interstitial ad: a load fills when MobileAds.adsAvailable.
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.MobileAds

class InterstitialAd private constructor(val adUnitId: String) : FullScreenAd() {
    companion object {
        @JvmStatic fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Ignores context and request; fill follows MobileAds.adsAvailable alone.
            MobileAds.deliver(InterstitialAd(adUnitId), callback)
        }
    }
}
