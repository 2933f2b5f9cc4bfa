// Stand-in for AdMob's com.google.android.gms.ads.MobileAds: initialization reports completion and
// [adsAvailable] says whether later loads fill (tests may set it).
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic var adsAvailable = true

    @JvmStatic fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls back at once, inside initialize; the SDK reports completion later, once start-up
        // ends.
        listener.onInitializationComplete(InitializationStatus())
    }

    // Reports a load on the main thread, as the SDK does: the ad when ads are available, else a
    // no-fill error.
    internal fun <T> deliver(ad: T, callback: AdLoadCallback<T>) {
        Handler(Looper.getMainLooper()).post {
            if (adsAvailable) callback.onAdLoaded(ad) else callback.onAdFailedToLoad(LoadAdError.noFill())
        }
    }
}
