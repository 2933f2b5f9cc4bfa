/*
 * ad stays null until something stores a loaded interstitial in it.
 */
package mediation

import com.google.android.gms.ads.interstitial.InterstitialAd

// Keeps the interstitial a mediation loader has loaded.
class AdHolder {
    @JvmField var ad: InterstitialAd? = null
}
