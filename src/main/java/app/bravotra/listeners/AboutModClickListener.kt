/*
 * Routes taps on AboutMod's buttons and forwards the mod number read from AboutMod's own intent.
 * On the Instruction1 path, non-subscribers go through an interstitial. If one is already cached,
 * it is shown at once. Otherwise a three-second progress animation runs while a coroutine loads an
 * ad, waits and then shows it. The loading view is made visible before either ad path and hidden
 * at the end of each.
 */
package app.bravotra.listeners

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.fenberex.bravotra.ui.AboutMod
import com.fenberex.bravotra.ui.AboutMod2
import com.fenberex.bravotra.ui.Instruction1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.InterstitialAdManager
import util.ModNumberReader

/**
 * Handles AboutMod buttons by action: 0 opens Instruction1 (after an interstitial unless premium),
 * 1 opens AboutMod2, 2 goes back, and any other value opens PrivacyPolicy.
 */
class AboutModClickListener(private val mod: AboutMod, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val intent = Intent(mod, Instruction1::class.java)
                // The Instruction1 and AboutMod2 intents carry the same extra key, so the next
                // screen sees the mod number AboutMod was opened with.
                intent.putExtra(
                    "com.fenberex.bravotra.MOD_NUMBER",
                    ModNumberReader.read(mod.intent)
                )
                // Subscribers skip the loading view and the ad entirely.
                if (mod.isSubscriptionActive()) {
                    mod.startActivity(intent)
                } else {
                    mod.binding.loadingView.visibility = View.VISIBLE
                    if (InterstitialAdManager.mInterstitialAd.first != null) {
                        InterstitialAdManager.showInterstitial(
                            mod,
                            StartFromAboutMod(mod, intent, 0)
                        )
                        // Hidden as soon as showInterstitial returns; StartFromAboutMod is left
                        // to start Instruction1.
                        mod.binding.loadingView.visibility = View.GONE
                    } else {
                        // No ad is ready yet: load one while the progress bar fills, then show it.
                        mod.binding.progressBar.also {
                            it.progressBarWidth = 20f
                            it.backgroundProgressBarWidth = 10f
                            it.progress = 0f
                        }
                        mod.binding.progressBar.setProgressWithAnimation(
                            100f,
                            3000L
                        )
                        // Runs on the main thread in AboutMod's lifecycleScope, so the view
                        // changes below are allowed, and the wait ends if the activity is
                        // destroyed.
                        mod.lifecycleScope.launch(Dispatchers.Main) {
                            InterstitialAdManager.loadInterstitial(mod)
                            // Matches the 3000 ms animation above, so the bar has reached 100 by
                            // the time the ad is offered.
                            delay(3000L)
                            // If the user left the screen during the wait, no ad is shown and no
                            // StartFromAboutMod is created, so this tap does not open
                            // Instruction1.
                            if (mod.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                InterstitialAdManager.showInterstitial(
                                    mod,
                                    StartFromAboutMod(mod, intent, 1)
                                )
                            }
                            mod.binding.loadingView.visibility = View.GONE
                        }
                    }
                }

            }
            1 -> {
                val intent = Intent(mod, AboutMod2::class.java)
                intent.putExtra(
                    "com.fenberex.bravotra.MOD_NUMBER",
                    ModNumberReader.read(mod.intent)
                )
                mod.startActivity(intent)
            }
            2 -> {
                mod.onBackPressed()
            }
            else -> {
                mod.startActivity(mod.createPrivacyPolicyIntent())
            }
        }
    }
}
