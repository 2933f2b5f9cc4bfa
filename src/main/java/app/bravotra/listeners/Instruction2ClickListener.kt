/*
 * Runs the Instruction2 screen's button actions; the action is fixed when the listener is built.
 * The Instruction3 path copies the mod number from the incoming intent. Without an active
 * subscription it shows an interstitial first: a ready ad is shown at once, otherwise one is
 * loaded in a lifecycle-bound coroutine while the progress bar fills over 3000 ms. In both ad
 * paths, starting Instruction3 is handed to showInterstitial as a StartFromInstruction2 and is not
 * done here.
 */
package app.bravotra.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.fenberex.bravotra.ui.AboutMod2
import com.fenberex.bravotra.ui.Instruction2
import com.fenberex.bravotra.ui.Instruction3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.InterstitialAdManager
import util.ModNumberReader

/**
 * Handles Instruction2 buttons by action: 0 opens Instruction3 (after an interstitial unless
 * premium), 1 opens AboutMod2, 2 goes back, and any other value opens PrivacyPolicy.
 */
class Instruction2ClickListener(private val parent: Instruction2, private val action: Int):
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val nextIntent = Intent(parent, Instruction3::class.java)
                // Passes this screen's mod number on, so Instruction3 shows the same mod.
                nextIntent.putExtra(
                    "com.fenberex.bravotra.MOD_NUMBER",
                    ModNumberReader.read(parent.intent)
                )
                // With an active subscription the ad step is skipped and no loading view is shown.
                if (parent.isSubscriptionActive()) {
                    parent.startActivity(nextIntent)
                } else {
                    // Covers the screen during the ad step, and both branches below hide it again.
                    parent.binding.loadingView.visibility = View.VISIBLE
                    if (InterstitialAdManager.mInterstitialAd.first != null) {
                        InterstitialAdManager.showInterstitial(
                            parent,
                            StartFromInstruction2(parent, nextIntent, 0)
                        )
                        // Hidden as soon as showInterstitial returns; StartFromInstruction2 is
                        // left to start Instruction3.
                        parent.binding.loadingView.visibility = View.GONE
                    } else {
                        // No ad is ready yet: load one while the progress bar fills, then show it.
                        parent.binding.progressBar.also {
                            // Resets the bar to empty before animating, so a repeated tap starts
                            // again from 0.
                            it.progressBarWidth = 20f
                            it.backgroundProgressBarWidth = 10f
                            it.progress = 0f
                        }
                        parent.binding.progressBar.setProgressWithAnimation(
                            100f,
                            3000L
                        )
                        // lifecycleScope cancels this coroutine when the activity is destroyed,
                        // and that also skips the final hide of the loading view.
                        parent.lifecycleScope.launch(Dispatchers.Main) {
                            InterstitialAdManager.loadInterstitial(parent)
                            // Same 3000 ms as the progress animation, so the bar is full when the
                            // ad is shown.
                            delay(3000L)
                            // If the user left during the wait, no ad is shown and Instruction3 is
                            // not started, but the loading view is still hidden.
                            if (parent.lifecycle.currentState.isAtLeast(
                                    Lifecycle.State.STARTED
                                )
                            ) {

                                // Mode 1 here and mode 0 in the ready-ad branch lead to the same
                                // startActivity in StartFromInstruction2.
                                InterstitialAdManager.showInterstitial(
                                    parent,
                                    StartFromInstruction2(parent, nextIntent, 1)
                                )
                            }
                            parent.binding.loadingView.visibility = View.GONE
                        }

                    }
                }
            }
            // AboutMod2 opens with no subscription or ad check.
            1 -> {
                val aboutModIntent = Intent(parent, AboutMod2::class.java)
                // Passes the mod number on, as the Instruction3 path does.
                aboutModIntent.putExtra(
                    "com.fenberex.bravotra.MOD_NUMBER",
                    ModNumberReader.read(parent.intent)
                )
                parent.startActivity(aboutModIntent)
            }
            2 -> {
                // Uses the activity's own back handling, so it acts like the system back button.
                parent.onBackPressed()
            }
            else -> {
                parent.startActivity(parent.createPrivacyPolicyIntent())
            }
        }
    }
}
