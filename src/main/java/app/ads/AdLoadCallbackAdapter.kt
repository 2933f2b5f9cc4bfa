/*
 * One adapter routes InterstitialAdLoadCallback results to a target picked by kind: 0 is an
 * InterstitialLoader, 1 a MediationInterstitialLoader, 2 a WidgetMeasurer, and any other value a
 * Splash. The cast happens unchecked in each callback, so a kind that does not match the target's
 * class throws ClassCastException. On success the loaders attach their full-screen callback, store
 * the ad in adHolder and notify their listeners. WidgetMeasurer keeps the ad in first and clears
 * it on failure, and Splash records a LoadState and the ad.
 */
package app.ads

import android.util.Log
import app.bravotra.listeners.LoadState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.fenberex.bravotra.ui.Splash
import ads.WidgetMeasurer
import mediation.MediationInterstitialLoader

/**
 * kind and target must agree. For example, kind 2 with a Splash target fails with
 * ClassCastException on the first callback.
 */
class AdLoadCallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(adError)
                (target as InterstitialLoader).listener.onAdFailedToLoad(adError.code, adError.toString())
            }
            1 -> {
                super.onAdFailedToLoad(adError)
                (target as MediationInterstitialLoader).listener.onAdFailedToLoad(adError.code, adError.toString())
            }
            2 -> {
                Log.d("ADS_INTERSTITIAL", "Ad failed to load: " + adError.message)
                (target as WidgetMeasurer).first  = null
            }
            else -> {
                Log.e("mLogAdsTest", "SPLASH onAdFailedToLoad: " + adError.message)
                (target as Splash).adState = LoadState.ERROR
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (kind) {
            0 -> {
                super.onAdLoaded(ad)
                (target as InterstitialLoader).apply {
                    listener.onAdLoaded()
                    // The loader's callback is attached before the ad goes into adHolder, so the
                    // stored ad already reports show events to it.
                    ad.fullScreenContentCallback = fullScreenCallback
                    adHolder.ad = ad
                    // loadListener may be null and is notified last, after listener and the holder
                    // are updated.
                    loadListener?.onAdLoaded()
                }
            }
            1 -> {
                super.onAdLoaded(ad)
                (target as MediationInterstitialLoader).apply {
                    listener.onAdLoaded()
                    ad.fullScreenContentCallback = fullScreenCallback
                    adHolder.ad = ad
                    loadListener?.onAdLoaded()
                }
            }
            2 -> {
                Log.d("ADS_INTERSTITIAL", "Ad was loaded.")
                (target as WidgetMeasurer).first = ad
            }
            else -> {
                Log.i("mLogAdsTest", "onAdLoaded")
                (target as Splash).adState = LoadState.LOADED
                // The cast on the line above smart-casts target to Splash, so no second cast is
                // needed here.
                target.interstitialAd = ad
            }
        }
    }
}
