/*
 * Groups the ad listeners and holder for one interstitial load with a full-screen callback adapter
 * that points back at this loader.
 */
package app.ads

import mediation.AdHolder
import mediation.MediationAdListener

// Interstitial adapter (AdLoadCallbackAdapter kind 0); its ad's events go to the listener.
class InterstitialLoader(
    @JvmField val listener: MediationAdListener,
    @JvmField val adHolder: AdHolder,
    @JvmField val loadListener: MediationAdListener?,
) {
    /**
     * Made once per loader, after the three constructor values are set.
     */
    @JvmField val fullScreenCallback = FullScreenCallbackAdapter(this, 0)
}

// Full-screen ad adapter (FullScreenCallbackAdapter kind 1).
class FullScreenLoader(@JvmField val listener: MediationAdListener)
