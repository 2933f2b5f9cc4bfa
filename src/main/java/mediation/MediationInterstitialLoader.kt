/*
 * Holds a mediation interstitial's listeners and the holder of its loaded ad, plus one full-screen
 * callback adapter.
 */
package mediation

import app.ads.FullScreenCallbackAdapter

// Mediation interstitial (AdLoadCallbackAdapter kind 1); its ad's events go to the listener.
class MediationInterstitialLoader(
    @JvmField val listener: MediationAdListener,
    @JvmField val adHolder: AdHolder,
    @JvmField val loadListener: MediationAdListener?,
) {
    /**
     * Built during construction with this loader and kind 2, so every loader has its own adapter.
     */
    @JvmField val fullScreenCallback = FullScreenCallbackAdapter(this, 2)
}

// Mediation full-screen ad (FullScreenCallbackAdapter kind 3).
class MediationFullScreenLoader(@JvmField val listener: MediationAdListener)
