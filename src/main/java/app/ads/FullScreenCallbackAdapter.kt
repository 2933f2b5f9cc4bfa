/*
 * Forwards FullScreenContentCallback events to a target picked by kind: 0 is an
 * InterstitialLoader, 1 a FullScreenLoader, 2 a MediationInterstitialLoader, 3 a
 * MediationFullScreenLoader, and any other value a Splash. The numbering differs from
 * AdLoadCallbackAdapter, where a mediation interstitial is kind 1 and not kind 2. Each loader case
 * calls super and then the matching listener method. For a Splash, click and impression only call
 * super, and dismissal opens Choose through endBillingAndLaunch. A show failure and a successful
 * show both set adState to ERROR.
 */
package app.ads

import android.content.Intent
import android.util.Log
import app.bravotra.listeners.LoadState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.fenberex.bravotra.ui.Choose
import com.fenberex.bravotra.ui.Splash
import mediation.MediationFullScreenLoader
import mediation.MediationInterstitialLoader

/**
 * target is cast unchecked in each event. Every kind outside 0 to 3, including negative values,
 * takes the Splash branch.
 */
class FullScreenCallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : FullScreenContentCallback() {
    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                (target as InterstitialLoader).listener.onAdClicked()
            }
            1 -> {
                super.onAdClicked()
                (target as FullScreenLoader).listener.onAdClicked()
            }
            2 -> {
                super.onAdClicked()
                (target as MediationInterstitialLoader).listener.onAdClicked()
            }
            3 -> {
                super.onAdClicked()
                (target as MediationFullScreenLoader).listener.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                (target as InterstitialLoader).listener.onAdClosed()
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                (target as FullScreenLoader).listener.onAdClosed()
            }
            2 -> {
                super.onAdDismissedFullScreenContent()
                (target as MediationInterstitialLoader).listener.onAdClosed()
            }
            3 -> {
                super.onAdDismissedFullScreenContent()
                (target as MediationFullScreenLoader).listener.onAdClosed()
            }
            else -> {
                Log.i("mLogAdsTest", "onAdDismissedFullScreenContent")
                // The Intent uses the Splash as its Context and Choose as its destination. The
                // cast here smart-casts target for the next line.
                val intent = Intent(target as Splash, Choose::class.java)
                target.endBillingAndLaunch(intent)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as InterstitialLoader).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as FullScreenLoader).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as MediationInterstitialLoader).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as MediationFullScreenLoader).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            else -> {
                Log.i("mLogAdsTest", "onAdFailedToShowFullScreenContent")
                (target as Splash).adState = LoadState.ERROR
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                (target as InterstitialLoader).listener.onAdImpression()
            }
            1 -> {
                super.onAdImpression()
                (target as FullScreenLoader).listener.onAdImpression()
            }
            2 -> {
                super.onAdImpression()
                (target as MediationInterstitialLoader).listener.onAdImpression()
            }
            3 -> {
                super.onAdImpression()
                (target as MediationFullScreenLoader).listener.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                (target as InterstitialLoader).listener.onAdOpened()
            }
            1 -> {
                super.onAdShowedFullScreenContent()
                (target as FullScreenLoader).listener.onAdOpened()
            }
            2 -> {
                super.onAdShowedFullScreenContent()
                (target as MediationInterstitialLoader).listener.onAdOpened()
            }
            3 -> {
                super.onAdShowedFullScreenContent()
                (target as MediationFullScreenLoader).listener.onAdOpened()
            }
            else -> {
                Log.i("mLogAdsTest", "onAdShowedFullScreenContent")
                (target as Splash).adState = LoadState.ERROR
            }
        }
    }
}
