package ads

import android.content.Context

import util.WallClock

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdManager constructor() {
    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    var loadTime: Long = 0
    var isShowing = false // an AppOpen ad is currently displayed

    // A loaded ad is reused for four hours before a new one is requested.
    fun loadAppOpenAd(context: Context) {
        // 4 * 3600000 ms = 14,400,000 ms. It also returns while a load is in flight, so at most
        // one request runs at a time.
        if (isLoading || (appOpenAd != null && WallClock.currentTimeMillis() - loadTime < 4 * 3600000)) return
        isLoading = true
        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", AdRequest.Builder().build(), AppOpenLoadCallback(this))
    }
}
