package com.fenberex.bravotra

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.startup.InitializationProvider
import com.fenberex.bravotra.ui.Choose
import com.fenberex.bravotra.ui.Splash
import com.google.android.gms.ads.MobileAds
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
    private val buttons = intArrayOf(
        R.id.mod_btn1, R.id.mod_btn2, R.id.mod_btn3, R.id.mod_btn4, R.id.mod_btn5, R.id.mod_btn6,
        R.id.mod_btn7, R.id.mod_btn8, R.id.mod_btn9, R.id.mod_btn10, R.id.mod_btn11,
    )

    @Before
    fun setUp() {
        // Animation frames then come only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun withoutPurchaseOrAdSplashOpensChooseAfterEightSeconds() {
        MobileAds.adsAvailable = false
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idle(7)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(2)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(Choose::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val choose = Robolectric.buildActivity(Choose::class.java, next).setup().get()
        buttons.forEachIndexed { i, id ->
            val button = choose.findViewById<Button>(id)
            assertEquals(choose.getString(R.string::class.java.getField("mod_${i + 1}").getInt(null)), button.text.toString())
            assertEquals(if (i < 6) View.VISIBLE else View.GONE, button.visibility)
        }
    }

    @Test
    fun withAnAdSplashOpensChooseWhenTheInterstitialIsDismissed() {
        MobileAds.adsAvailable = true
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idle(9)
        // The ad has loaded, so the eight-second fallback leaves the splash waiting for it.
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(8)
        assertEquals(Choose::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
