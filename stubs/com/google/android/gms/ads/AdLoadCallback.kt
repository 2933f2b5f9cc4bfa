// Stand-in for AdMob's com.google.android.gms.ads.AdLoadCallback.
package com.google.android.gms.ads

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
