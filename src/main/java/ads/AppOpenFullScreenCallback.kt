/*
 * On dismissal or a failed show of an app open ad, clears the manager's ad and showing flag and
 * has it load a replacement, using the activity as context.
 */
package ads

import android.app.Activity
import android.util.Log

import callbacks.ShowCompleteCallback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenCallback(val owner: AppOpenAdManager, val callback: ShowCompleteCallback, val activity: Activity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Clearing the ad first makes loadAppOpenAd's reuse check fail, so it requests a new ad
        // unless a load is already running.
        owner.appOpenAd = null
        owner.isShowing = false
        Log.d("ADS_APP_OPEN", "onAdDismissedFullScreenContent.")
        owner.loadAppOpenAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        owner.appOpenAd = null
        owner.isShowing = false
        Log.d("ADS_APP_OPEN", "onAdFailedToShowFullScreenContent: ${adError.message}")
        owner.loadAppOpenAd(activity)
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("ADS_APP_OPEN", "onAdShowedFullScreenContent.")
    }
}
