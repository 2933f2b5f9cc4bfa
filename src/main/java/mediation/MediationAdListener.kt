/*
 * Load and show failures carry a code and a message; the other events carry nothing.
 */
package mediation

// Mediation listener that the ad adapters report load and show events to.
interface MediationAdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(code: Int, error: String)
    fun onAdOpened()
    fun onAdClosed()
    fun onAdClicked()
    fun onAdImpression()
    fun onAdFailedToShow(code: Int, error: String)
}
