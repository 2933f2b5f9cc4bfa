/*
 * Checks the start of the app: when Splash opens Choose with and without an interstitial, the
 * consent it passes to the ad networks, and the entries Choose lists and opens. Every test pauses
 * animation frames and runs the startup provider first. Time moves only through idle, so the
 * assertions bracket the moments at which Splash moves on.
 */
package com.fenberex.bravotra

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.startup.InitializationProvider
import com.fenberex.bravotra.ui.Choose
import com.fenberex.bravotra.ui.Splash
import com.fenberex.bravotra.ui.Sub
import com.google.android.gms.internal.measurement.C1_2
import org.robolectric.RuntimeEnvironment
import util.SubscriptionStatus
import com.google.android.ump.UserMessagingPlatform
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Index i of buttons and images belongs to mod i + 1, matching the mod_N string names and the
     * mod number checked in the tap test.
     */
    private val buttons = intArrayOf(
        R.id.mod_btn1, R.id.mod_btn2, R.id.mod_btn3, R.id.mod_btn4, R.id.mod_btn5, R.id.mod_btn6,
        R.id.mod_btn7, R.id.mod_btn8, R.id.mod_btn9, R.id.mod_btn10, R.id.mod_btn11,
    )

    private val images = intArrayOf(
        R.id.mod_img1, R.id.mod_img2, R.id.mod_img3, R.id.mod_img4, R.id.mod_img5, R.id.mod_img6,
        R.id.mod_img7, R.id.mod_img8, R.id.mod_img9, R.id.mod_img10, R.id.mod_img11,
    )

    @Before
    fun setUp() {
        // Animation frames then come only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        UserMessagingPlatform.canRequestAds = false
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Builds Choose from the intent Splash started and checks every entry. Each label is the
     * string named mod_(i+1), looked up by reflection, and only the first visibleEntries buttons
     * are visible: with 6, buttons 1 to 6 show and 7 to 11 are gone.
     */
    private fun assertChooseShows(next: Intent, visibleEntries: Int) {
        assertEquals(Choose::class.java.name, next.component!!.className)
        val choose = Robolectric.buildActivity(Choose::class.java, next).setup().get()
        buttons.forEachIndexed { i, id ->
            val button = choose.findViewById<Button>(id)
            assertEquals(choose.getString(R.string::class.java.getField("mod_${i + 1}").getInt(null)), button.text.toString())
            assertEquals(if (i < visibleEntries) View.VISIBLE else View.GONE, button.visibility)
        }
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun withoutPurchaseOrAdSplashOpensChooseAfterEightSeconds() {
        MobileAds.adsAvailable = false
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Nothing has started after seven seconds but Choose has started by nine, so the no-ad
        // fallback falls between them, and a non-subscriber sees six entries.
        idle(7)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(2)
        assertTrue(splash.isFinishing)
        assertChooseShows(shadowOf(splash).nextStartedActivity, 6)
    }

    @Test
    fun withAnAdSplashOpensChooseWhenTheInterstitialIsDismissed() {
        MobileAds.adsAvailable = true
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idle(9)
        // The ad has loaded, so the eight-second fallback leaves the splash waiting for it.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Eighteen seconds in all let the loaded interstitial be shown and dismissed, and only
        // then does Choose start.
        idle(9)
        assertEquals(Choose::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAdNetworksAreToldTheConsentGivenEachTime() {
        MobileAds.adsAvailable = false
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // Calling twice on one splash checks that each call passes its own consent on, not only
        // the first.
        splash.initializeAdsWithConsent(FirebaseAnalytics.ConsentStatus.DENIED)
        assertEquals(false, IronSource.consent)
        splash.initializeAdsWithConsent(FirebaseAnalytics.ConsentStatus.GRANTED)
        assertEquals(true, IronSource.consent)
    }

    @Test
    fun tappingAnEntryOpensSubWithItsModNumber() {
        // C1_2.d is called with ACTIVE before Choose opens. Each of the 22 taps consumes its
        // started intent, so every check sees the Sub started by that tap, carrying mod number i +
        // 1.
        C1_2.d(RuntimeEnvironment.getApplication(), SubscriptionStatus.ACTIVE)
        val choose = Robolectric.buildActivity(Choose::class.java).setup().get()
        for (i in 0 until 11) for (view in intArrayOf(images[i], buttons[i])) {
            choose.findViewById<View>(view).performClick()
            val sub = shadowOf(choose).nextStartedActivity
            assertEquals(Sub::class.java.name, sub.component!!.className)
            assertEquals(i + 1, sub.getIntExtra("com.fenberex.bravotra.MOD_NUMBER", 0))
        }
    }
}
