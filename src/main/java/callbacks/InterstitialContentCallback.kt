/*
 * Ends an interstitial's lifetime on either dismissal or failure to show: both paths log, clear
 * the holder's ad and run onDone once per event.
 */
package callbacks

import ads.WidgetMeasurer
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Content callback of a shown interstitial: once it is dismissed or fails to show, the held ad is
 * dropped and the next step runs.
 */
class InterstitialContentCallback(private val holder: WidgetMeasurer, private val onDone: () -> Unit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Log.d("ADS_INTERSTITIAL", "Ad was dismissed.")
        // Cleared before onDone so the next step never sees the finished ad still held.
        holder.first = null
        onDone()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("ADS_INTERSTITIAL", "Ad failed to show: " + adError.message)
        holder.first = null
        onDone()
    }
}
