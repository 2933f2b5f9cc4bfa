/*
 * Covers the paywall Sub: the price it shows, when its close button appears, and what happens when
 * a purchase is started, completed or abandoned. Each case is tried both when Sub stands on its
 * own and when it was opened for a result. A test completes a purchase by calling completePurchase
 * on Sub's billing client and then idles so the callbacks run.
 */
package com.fenberex.bravotra.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.fenberex.bravotra.App
import com.fenberex.bravotra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubTest {
    private val key = "com.fenberex.bravotra.MOD_NUMBER"

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Mod 9 by default; the one second of idle lets billing connect, so the price is already shown
     * when the first test reads it.
     */
    private fun openSub(intent: Intent = Intent().putExtra(key, 9)): Sub {
        val sub = Robolectric.buildActivity(Sub::class.java, intent).setup().get()
        idle(1)
        return sub
    }

    private fun next(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun paywallShowsPriceThenCloseButtonAndBackGoesToPreview() {
        val sub = openSub()
        assertEquals("$4.99", sub.findViewById<TextView>(R.id.sub_price).text.toString())
        val close = sub.findViewById<View>(R.id.sub_close)
        assertEquals(View.INVISIBLE, close.visibility)
        // The close button stays invisible at first and becomes visible once six more seconds have
        // passed, seven after creation.
        idle(6)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertEquals(Preview::class.java.name, next(sub).component!!.className)
    }

    @Test
    fun completedPurchaseIsAcknowledgedStoredAndUnlocks() {
        val sub = openSub()
        sub.findViewById<View>(R.id.sub_button).performClick()
        sub.billingClient.completePurchase()
        idle(1)
        val preview = next(sub)
        assertEquals(Preview::class.java.name, preview.component!!.className)
        assertEquals(9, preview.getIntExtra(key, 0))
        // The completed purchase opens Preview with mod 9 kept, and isSubscriptionActive on the
        // application reports true.
        assertTrue((sub.application as App).isSubscriptionActive())

        // The next start finds the stored purchase and goes on to Choose at once: every entry, no ad.
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        idle(1)
        val toChoose = next(splash)
        assertEquals(Choose::class.java.name, toChoose.component!!.className)
        val choose = Robolectric.buildActivity(Choose::class.java, toChoose).setup().get()
        for (n in 1..11) {
            // Button ids are looked up by name, mod_btn1 to mod_btn11, through reflection on R.id.
            val button = choose.findViewById<View>(R.id::class.java.getField("mod_btn$n").getInt(null))
            assertEquals(View.VISIBLE, button.visibility)
        }
        assertEquals(View.GONE, choose.findViewById<View>(R.id.ad_template).visibility)
    }

    @Test
    fun openedForAResultACompletedPurchaseReturnsTrueAndBackReturnsFalse() {
        // splash_launch set to false marks Sub as opened for a result. A purchase then finishes it
        // with RESULT_OK and data "true", while back gives "false" and starts no other screen.
        val forResult = Intent().putExtra("com.fenberex.bravotra.splash_launch", false)
        val sub = openSub(forResult)
        sub.findViewById<View>(R.id.sub_button).performClick()
        sub.billingClient.completePurchase()
        idle(1)
        assertEquals(Activity.RESULT_OK, shadowOf(sub).resultCode)
        assertEquals("true", shadowOf(sub).resultIntent.data.toString())
        assertTrue(sub.isFinishing)

        val other = openSub(forResult)
        other.onBackPressed()
        assertEquals("false", shadowOf(other).resultIntent.data.toString())
        assertNull(next(other))
    }

    @Test
    fun withoutCompletingThePurchaseTheStatusStaysInactive() {
        val sub = openSub()
        sub.findViewById<View>(R.id.sub_button).performClick()
        // Without completePurchase no purchase arrives, so after a second the status is still
        // inactive and nothing has started.
        idle(1)
        assertFalse((sub.application as App).isSubscriptionActive())
        assertNull(next(sub))
    }

    @Test
    fun subscribingWithoutProductDetailsShowsTheErrorToast() {
        // An empty products list in these preferences leaves no product details, and commit writes
        // it synchronously, before Sub is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE)
            .edit().putString("products", "[]").commit()
        val sub = openSub()
        sub.findViewById<View>(R.id.sub_button).performClick()
        assertEquals(sub.getString(R.string.error_toast_launch_billing_flow), ShadowToast.getTextOfLatestToast())
        // After the error toast, the click still leads on to Preview.
        assertEquals(Preview::class.java.name, next(sub).component!!.className)
    }
}
