/*
 * Dialog button handler chosen by action: 0 cancels the dialog, and any other value only touches
 * InterstitialAdManager.mRewardedAd.
 */
package app.bravotra.listeners

import android.content.DialogInterface
import ads.InterstitialAdManager

class DialogCancelListener(private val action: Int): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, id: Int) {
        when (action) {
            0 -> {
                di.cancel()
            }
            else -> {
                // Reading the lateinit mRewardedAd fails while it is unassigned.
                InterstitialAdManager.mRewardedAd
            }
        }
    }
}
