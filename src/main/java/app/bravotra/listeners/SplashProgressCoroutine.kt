/*
 * Polls the splash progress bar every 500 ms and calls showInterstitialAd once the bar is at 100
 * and the ad state is LOADED or ERROR. Any other state keeps the loop running.
 */
package app.bravotra.listeners

import android.util.Log
import com.fenberex.bravotra.ui.Splash
import kotlinx.coroutines.delay

suspend fun Splash.splashProgressCoroutine() {
    var progress: Float
    var again = true
    while (again) {
        // Progress is read before the delay, so the check can use a value up to 500 ms old.
        progress = this.binding.progressBar.progress
        Log.d("mLogAdsTest", "Progress: $progress isLoaded $adState")
        delay(500)
        if ((adState == LoadState.LOADED) && (progress >= 100f)) {
            again = false
        } else {
            if ((adState == LoadState.ERROR) && (progress >= 100f)) {
                Log.d("mLogAdsTest", "GO NEXT")
                showInterstitialAd()
                return
            }
        }
    }
    Log.d("mLogAdsTest", "GO NEXT")
    showInterstitialAd()
}
