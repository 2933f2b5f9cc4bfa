package ads

import android.util.Log

import util.WallClock

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(val manager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        // Uses the same WallClock that the manager compares against when deciding whether to
        // reuse the ad.
        manager.loadTime = WallClock.currentTimeMillis()
        Log.d("ADS_APP_OPEN", "onAdLoaded.")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The current ad is kept; only the flag clears, so another load may start.
        manager.isLoading = false
        Log.d("ADS_APP_OPEN", "onAdFailedToLoad: ${loadAdError.message}")
    }
}
