// Stand-in for AdMob's com.google.android.gms.ads.AdListener (native ad events).
package com.google.android.gms.ads

/**
 * Only load events in this stub; the SDK's AdListener also has click, open, close and impression
 * callbacks.
 */
abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
