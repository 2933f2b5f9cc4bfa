/*
 * Loads and shows interstitial ads and starts native ad loads with one shared AdRequest. The
 * interstitial methods need mInterstitialAd assigned first: loading takes the activity and load
 * callback from its third and second slots, and showing reads the ad from first, where null means
 * not ready.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.fenberex.bravotra.ui.Base

import app.ads.AdLoadCallbackAdapter

object InterstitialAdManager {
    val adRequest = AdRequest.Builder().build()

    fun loadNativeAd(context: Context, forNativeAdCallback: (Any?) -> Unit, view: TemplateView, loading: View,) {
        NativeAdLoader(context, forNativeAdCallback, view, loading).adLoader.loadAd(adRequest)
    }

    /**
     * Must be a holder built from a Base activity, since the casts below expect Base in third and
     * AdLoadCallbackAdapter in second.
     */
    lateinit var mInterstitialAd: WidgetMeasurer

    lateinit var mRewardedAd: RewardedAd

    fun loadInterstitial(context: Context) {
        InterstitialAd.load(
            mInterstitialAd.third as Base,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            mInterstitialAd.second as AdLoadCallbackAdapter
        )
    }

    fun showInterstitial(activity: Activity, onComplete: () -> Any?) {
        val holder: WidgetMeasurer = mInterstitialAd
        val onDone = functions.WrappedAction(onComplete, 1)

        // With no ad, onDone runs here and execution goes on; the finishing check then skips a
        // second call, and the null-safe calls below do nothing.
        if (holder.first == null) { Log.d("ADS_INTERSTITIAL", "The interstitial ad wasn't ready yet."); onDone.invoke() }

        // Returns without showing; onDone runs here when an ad was ready, so the caller still goes on.
        if (activity.isFinishing || activity.isDestroyed) {
            Log.d("ADS_INTERSTITIAL", "Cannot show interstitial ad - Activity is finishing or destroyed.")
            if (holder.first != null) onDone.invoke()
            return
        }

        (holder.first as InterstitialAd?)?.fullScreenContentCallback = callbacks.InterstitialContentCallback(holder, onDone)
        (holder.first as InterstitialAd?)?.show(activity)
    }
}
