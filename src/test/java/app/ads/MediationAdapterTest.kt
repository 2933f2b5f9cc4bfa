/*
 * Loads interstitial ads through AdLoadCallbackAdapter under Robolectric and records every
 * MediationAdListener call as a string. This checks that both the plain and the mediation loaders
 * translate ad events into the listener's own calls. The main looper is idled after each load and
 * show, so posted callbacks run before the assertions. Turning MobileAds.adsAvailable off makes a
 * load fail, and it is switched back on after each test.
 */
package app.ads

import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import mediation.AdHolder
import mediation.MediationAdListener
import mediation.MediationFullScreenLoader
import mediation.MediationInterstitialLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediationAdapterTest {
    /**
     * Records each callback as a name, with the error code for failures, so a whole event sequence
     * can be compared in one assertion.
     */
    private class Events : MediationAdListener {
        val names = ArrayList<String>()
        override fun onAdLoaded() { names.add("loaded") }
        override fun onAdFailedToLoad(code: Int, error: String) { names.add("failedToLoad $code") }
        override fun onAdOpened() { names.add("opened") }
        override fun onAdClosed() { names.add("closed") }
        override fun onAdClicked() { names.add("clicked") }
        override fun onAdImpression() { names.add("impression") }
        override fun onAdFailedToShow(code: Int, error: String) { names.add("failedToShow $code") }
    }

    @After
    fun reset() {
        MobileAds.adsAvailable = true
    }

    /**
     * Builds the adapter around fresh Events and a fresh AdHolder, starts a load, and idles the
     * main looper so the load callback has run; on success holder.ad is filled in.
     */
    private fun load(adapter: (Events, AdHolder) -> AdLoadCallbackAdapter): Pair<Events, AdHolder> {
        val events = Events()
        val holder = AdHolder()
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "unit", AdRequest.Builder().build(), adapter(events, holder))
        shadowOf(Looper.getMainLooper()).idle()
        return Pair(events, holder)
    }

    @Test
    fun interstitialEventsReachTheListenerUnderItsOwnNames() {
        for (kind in 0..1) {
            val (events, holder) = load { events, holder ->
                if (kind == 0) AdLoadCallbackAdapter(InterstitialLoader(events, holder, null), 0)
                else AdLoadCallbackAdapter(MediationInterstitialLoader(events, holder, null), 1)
            }
            val ad = holder.ad!!
            ad.show(null)
            shadowOf(Looper.getMainLooper()).idle()
            // Showing the same ad a second time produces failedToShow 1 after the first showing's
            // opened, impression and closed.
            ad.show(null)
            shadowOf(Looper.getMainLooper()).idle()
            // The click goes through the ad's callback directly, so clicked is appended last.
            ad.fullScreenContentCallback!!.onAdClicked()
            assertEquals(listOf("loaded", "opened", "impression", "closed", "failedToShow 1", "clicked"), events.names)
        }

        // With ads unavailable the load reports code 3, and no ad reaches the holder.
        MobileAds.adsAvailable = false
        val (events, holder) = load { events, holder -> AdLoadCallbackAdapter(MediationInterstitialLoader(events, holder, null), 1) }
        assertEquals(listOf("failedToLoad 3"), events.names)
        assertSame(null, holder.ad)
    }

    @Test
    fun fullScreenAdaptersForwardDismissalAndShowFailure() {
        val events = Events()
        // The two adapters get different second arguments, yet each must produce the same opened,
        // closed and failedToShow sequence.
        for (adapter in listOf(FullScreenCallbackAdapter(FullScreenLoader(events), 1), FullScreenCallbackAdapter(MediationFullScreenLoader(events), 3))) {
            adapter.onAdShowedFullScreenContent()
            adapter.onAdDismissedFullScreenContent()
            adapter.onAdFailedToShowFullScreenContent(AdError(2, "error", "test"))
        }
        assertEquals(listOf("opened", "closed", "failedToShow 2", "opened", "closed", "failedToShow 2"), events.names)
    }
}
