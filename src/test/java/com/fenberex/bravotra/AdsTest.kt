/*
 * Exercises the app's ad managers under Robolectric. It covers app-open ads shown when the process
 * returns to the foreground, the interstitials that gate the next button on AboutMod and
 * Instruction2, and the native ad on Choose. MobileAds.adsAvailable decides whether loads fill;
 * setUp sets it to true and some tests turn it off. Time moves only through idle, so loads, shows
 * and dismissals happen where the assertions expect them.
 */
package com.fenberex.bravotra

import ads.AppOpenAdManager
import ads.InterstitialAdManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import util.WallClock
import com.fenberex.bravotra.ui.AboutMod
import com.fenberex.bravotra.ui.Choose
import com.fenberex.bravotra.ui.DownloadAndRate
import com.fenberex.bravotra.ui.Instruction1
import com.fenberex.bravotra.ui.Instruction2
import com.fenberex.bravotra.ui.Instruction3
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.measurement.C1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import util.SubscriptionStatus
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * A getter, so each access reads the application of the running test rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        // Frames are drawn only as the clock advances, and running the startup provider performs
        // the androidx.startup initializations that ProcessLifecycleOwner relies on.
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        MobileAds.adsAvailable = true
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun modIntent(mod: Int) = Intent().putExtra("com.fenberex.bravotra.MOD_NUMBER", mod)

    // The process lifecycle is a singleton that outlives each test's application, so the test
    // moves it between background and foreground itself.
    private fun foreground() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // A registry notifies only on a change of state, so stepping down with ON_STOP first makes
        // ON_START fire as a fresh return even when the process was already started.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idle(1)
    }

    // With Choose started, a first foreground loads an app-open ad; [beforeReturn] runs before the
    // next one.
    private fun returnToForeground(beforeReturn: (AppOpenAdManager) -> Unit): AppOpenAdManager {
        val manager = AppOpenAdManager()
        app.adManager = manager
        // Choose is set up before the first foreground, and the assertion below expects that
        // foreground to have loaded an ad into the manager.
        Robolectric.buildActivity(Choose::class.java).setup()
        foreground()
        assertNotNull(manager.appOpenAd)
        beforeReturn(manager)
        // No fill from here on, so an ad that is shown is not replaced by a new load.
        MobileAds.adsAvailable = false
        foreground()
        return manager
    }

    @Test
    fun returningToTheForegroundShowsALoadedAdAndDropsIt() {
        // The second foreground shows the ad loaded by the first; after the ad is dismissed, the
        // manager holds no ad and is no longer showing.
        val manager = returnToForeground { }
        assertNull(manager.appOpenAd)
        assertEquals(false, manager.isShowing)
    }

    @Test
    fun anAdOlderThanFourHoursIsNotShownButReloaded() {
        var old: Any? = null
        val manager = returnToForeground {
            // Five hours back is 5 * 3,600,000 = 18,000,000 ms, past the four-hour limit of
            // 14,400,000 ms that the test name gives.
            it.loadTime = WallClock.currentTimeMillis() - 5 * 3600000L
            old = it.appOpenAd
        }
        // The reload fails, and a failed load keeps the old ad.
        assertSame(old, manager.appOpenAd)
    }

    @Test
    fun noAppOpenAdOnDownloadAndRateOrForASubscriber() {
        val manager = AppOpenAdManager()
        app.adManager = manager
        // With ACTIVE passed to C1_2.d, a foreground on Choose must leave the manager without an
        // ad; with UNACTIVE, the ad still stays away while DownloadAndRate is the screen.
        C1_2.d(app, SubscriptionStatus.ACTIVE)
        Robolectric.buildActivity(Choose::class.java).setup()
        foreground()
        assertNull(manager.appOpenAd)
        C1_2.d(app, SubscriptionStatus.UNACTIVE)
        Robolectric.buildActivity(DownloadAndRate::class.java, modIntent(1)).setup()
        foreground()
        assertNull(manager.appOpenAd)
    }

    @Test
    fun withoutALoadedInterstitialAboutModWaitsForALoadThenGoesOn() {
        MobileAds.adsAvailable = false
        val about = Robolectric.buildActivity(AboutMod::class.java, modIntent(4)).setup().get()
        idle(1)
        // With no fill, the click shows loading_frame instead of an ad, and the assertions below
        // place the move to Instruction1 after more than two but at most four seconds.
        about.findViewById<View>(R.id.next_btn).performClick()
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.loading_frame).visibility)
        idle(2)
        assertNull(shadowOf(about).nextStartedActivity)
        idle(2)
        assertEquals(Instruction1::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, about.findViewById<View>(R.id.loading_frame).visibility)
    }

    @Test
    fun aboutModAndInstruction2ShowTheInterstitialThenGoOn() {
        // Both gated screens are checked the same way, and the interstitial slot is shared.
        // Because the first pass drops its ad, the second pass needs a fresh load within its first
        // second.
        for ((screen, target) in listOf(AboutMod::class.java to Instruction1::class.java, Instruction2::class.java to Instruction3::class.java)) {
            val activity = Robolectric.buildActivity(screen, modIntent(4)).setup().get()
            idle(1)
            assertNotNull(InterstitialAdManager.mInterstitialAd.first)
            activity.findViewById<View>(R.id.next_btn).performClick()
            // Nothing starts at the click itself, since the interstitial is shown first and the
            // next screen waits for it to be dismissed.
            assertNull(shadowOf(activity).nextStartedActivity)
            idle(1)
            // The ad was shown and dismissed, so it is dropped and the next screen opens.
            assertNull(InterstitialAdManager.mInterstitialAd.first)
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(target.name, next.component!!.className)
            assertEquals(4, next.getIntExtra("com.fenberex.bravotra.MOD_NUMBER", 0))
        }
    }

    @Test
    fun aSubscriberGoesOnAtOnceWithoutAds() {
        C1_2.d(app, SubscriptionStatus.ACTIVE)
        val about = Robolectric.buildActivity(AboutMod::class.java, modIntent(4)).setup().get()
        // There is no idle here: for a subscriber the template stays hidden and the click opens
        // Instruction1 at once.
        assertEquals(View.GONE, about.findViewById<View>(R.id.ad_template).visibility)
        about.findViewById<View>(R.id.next_btn).performClick()
        assertEquals(Instruction1::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    @Test
    fun nativeAdFillsTheTemplateOrLeavesItHidden() {
        val choose = Robolectric.buildActivity(Choose::class.java).setup().get()
        val template = choose.findViewById<TemplateView>(R.id.ad_template)
        idle(1)
        assertEquals(View.VISIBLE, template.visibility)
        assertNotNull(template.nativeAd)
        // A filled native ad makes the template visible and leaves ad_label hidden, while a second
        // Choose opened without fill keeps the template gone.
        assertEquals(View.GONE, choose.findViewById<View>(R.id.ad_label).visibility)

        MobileAds.adsAvailable = false
        val unfilled = Robolectric.buildActivity(Choose::class.java).setup().get()
        idle(1)
        assertEquals(View.GONE, unfilled.findViewById<View>(R.id.ad_template).visibility)
    }
}
