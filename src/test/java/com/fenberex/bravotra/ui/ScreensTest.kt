/*
 * Opens each content screen on its own with a mod number in the intent, and checks its texts, its
 * picture and where each button leads. tap clicks a view and reads the intent that the click
 * started, so a test can follow each of one screen's buttons in turn without opening the next
 * screen. Back buttons are checked by the activity finishing.
 */
package com.fenberex.bravotra.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.fenberex.bravotra.R
import com.google.android.gms.internal.measurement.C1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class ScreensTest {
    /**
     * The extra that every screen reads the mod number from and passes on.
     */
    private val key = "com.fenberex.bravotra.MOD_NUMBER"

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    private fun <T : Activity> open(screen: Class<T>, mod: Int): T =
        Robolectric.buildActivity(screen, Intent().putExtra(key, mod)).setup().get()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    // Taps the view and returns the screen it started, checking that the mod number went along.
    private fun tap(activity: Activity, id: Int, mod: Int?): String {
        activity.findViewById<View>(id).performClick()
        val next = shadowOf(activity).nextStartedActivity
        // A null mod skips this check, for screens such as PrivacyPolicy whose intent need not
        // carry the number. Reading nextStartedActivity also removes the intent, so the next tap
        // reads its own.
        if (mod != null) assertEquals(mod, next.getIntExtra(key, 0))
        return next.component!!.className
    }

    /**
     * Compares pictures by the drawable resource the icon was created from, not by pixels.
     */
    private fun image(activity: Activity) = shadowOf(activity.findViewById<ImageView>(R.id.icon_img).drawable).createdFromResId

    @Test
    fun previewNamesTheModAndLeadsOn() {
        val preview = open(Preview::class.java, 2)
        assertEquals("You chose Mod 2", text(preview, R.id.status_txt))
        // For mod 2, Preview shows the picture ending in _c, and its first and third steps use the
        // strings step_16 and step_18.
        assertEquals(R.drawable.mod2_c, image(preview))
        assertEquals(preview.getString(R.string.step_16_title), text(preview, R.id.step1_title))
        assertEquals(preview.getString(R.string.step_18_text), text(preview, R.id.step3_text))
        assertEquals(AboutMod::class.java.name, tap(preview, R.id.next_btn, 2))
        assertEquals(AboutMod2::class.java.name, tap(preview, R.id.about_btn, 2))
        assertEquals(PrivacyPolicy::class.java.name, tap(preview, R.id.other_btn, null))
        preview.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aboutModLabelsTheModByItsGroup() {
        val free = open(AboutMod::class.java, 2)
        assertEquals("Free", text(free, R.id.status_txt))
        // Across these tests a mod's pictures end in _a on Instruction1, _b on AboutMod and
        // Instruction2, and _c on Preview and Instruction3.
        assertEquals(R.drawable.mod2_b, image(free))
        assertEquals(free.getString(R.string.step_1_title), text(free, R.id.step1_title))
        assertEquals(AboutMod2::class.java.name, tap(free, R.id.about_btn, 2))
        assertEquals(PrivacyPolicy::class.java.name, tap(free, R.id.other_btn, null))
        // Mod 2 is labelled Free and mod 8 Premium.
        assertEquals("Premium", text(open(AboutMod::class.java, 8), R.id.status_txt))
    }

    @Test
    fun aboutMod2OpensThePrivacyPolicyAndBothGoBack() {
        val about2 = open(AboutMod2::class.java, 5)
        // On AboutMod2, back_btn opens PrivacyPolicy with the mod number, here 5, and back_txt is
        // what finishes the screen.
        assertEquals(PrivacyPolicy::class.java.name, tap(about2, R.id.back_btn, 5))
        about2.findViewById<View>(R.id.back_txt).performClick()
        assertTrue(about2.isFinishing)
        val policy = open(PrivacyPolicy::class.java, 5)
        policy.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(policy.isFinishing)
    }

    @Test
    fun instructionsLeadOnToDownloadAndRate() {
        // C1_2.d is called with ACTIVE first; AdsTest expects next buttons to move on at once in
        // that case, with no interstitial in between.
        C1_2.d(RuntimeEnvironment.getApplication(), SubscriptionStatus.ACTIVE)
        val first = open(Instruction1::class.java, 3)
        assertEquals(R.drawable.mod3_a, image(first))
        assertEquals(first.getString(R.string.step_7_text), text(first, R.id.step1_text))
        assertEquals(Instruction2::class.java.name, tap(first, R.id.next_btn, 3))
        assertEquals(AboutMod2::class.java.name, tap(first, R.id.about_btn, 3))
        val second = open(Instruction2::class.java, 3)
        assertEquals(R.drawable.mod3_b, image(second))
        assertEquals(Instruction3::class.java.name, tap(second, R.id.next_btn, 3))
        val third = open(Instruction3::class.java, 3)
        assertEquals(R.drawable.mod3_c, image(third))
        assertEquals(third.getString(R.string.step_14_title), text(third, R.id.step2_title))
        assertEquals(DownloadAndRate::class.java.name, tap(third, R.id.next_btn, 3))
    }

    @Test
    fun rateGoesThroughSubThenOpensTheModsStorePage() {
        val screen = open(DownloadAndRate::class.java, 8)
        assertEquals(screen.getString(R.string.step_4_title), text(screen, R.id.step1_title))
        // rate_img starts Sub, and the for-result record of that start must carry splash_launch as
        // false, since a missing extra would read as the default of true.
        assertEquals(Sub::class.java.name, tap(screen, R.id.rate_img, null))
        val sub = shadowOf(screen).nextStartedActivityForResult
        assertEquals(false, sub.intent.getBooleanExtra("com.fenberex.bravotra.splash_launch", true))
        // Sub answering with data "false", as it does on back, still leads after a second to a
        // view intent for the store page of mod 8.
        shadowOf(screen).receiveResult(sub.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("false")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.modhost.two", store.dataString)
    }

    @Test
    fun downloadFallsBackToTheWebStorePage() {
        val app = RuntimeEnvironment.getApplication()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, so only the web page registered above for the app's own
        // package can be started.
        shadowOf(app).checkActivities(true)
        val screen = open(DownloadAndRate::class.java, 1)
        screen.findViewById<View>(R.id.download_img).performClick()
        assertEquals(web.dataString, shadowOf(screen).nextStartedActivity.dataString)
    }
}
