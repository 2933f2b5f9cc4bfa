/*
 * Replays a comma-separated list of steps against the app and prints what each screen shows,
 * keeping its own back stack of activity controllers. After every step, show settles the stack. It
 * advances the clock in tenths of a second, pushes activities that the top one started inside the
 * app, pops finished ones and hands their results down, and repeats until nothing changes. Intents
 * that leave the app, toasts and ad log lines are gathered and printed with the screen.
 */
package com.fenberex.bravotra

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.fenberex.bravotra.ui.Splash
import com.google.android.gms.ads.MobileAds
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The app's start in its host, Robolectric (not a test: surefire runs it only when named).
 *   mvn -B test -Dtest=Walk -Dsteps="wait:9,tap:ID_OR_TEXT,back,background,foreground" [-Dads=false]
 * Steps: tap:X taps the shown view whose id name or text is X; back presses back; background and
 * foreground move the app out of and into view; wait:N lets N seconds pass (animations too). After
 * each step the current activity, the texts and images it shows, and intents for other apps are
 * printed. -Dads=false sets the ad stand-ins to have no ad to fill.
 */
@RunWith(RobolectricTestRunner::class)
class Walk {
    /**
     * requestCode is -1 for the splash at the bottom of the stack; only a screen with a
     * nonnegative code has its result delivered to the one beneath when it finishes.
     */
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int)

    private val stack = ArrayList<Screen>()
    /**
     * Counts the log entries already printed, so each step prints only the ones added since.
     */
    private var logged = 0
    private val outside = ArrayList<String>()
    /**
     * The top controller's activity; it throws on an empty stack, which is why the step loop stops
     * once the app has closed.
     */
    private val current get() = stack.last().controller.get()

    @Test
    fun walk() {
        ShadowChoreographer.setPaused(true)
        MobileAds.adsAvailable = System.getProperty("ads", "true").toBoolean()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        stack.add(Screen(Robolectric.buildActivity(Splash::class.java).setup(), -1))
        show("start")
        for (step in System.getProperty("steps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            if (stack.isEmpty()) break
            // A step splits at its first colon: "wait:9" gives the command wait and the arg "9",
            // while "back" gives an empty arg.
            val arg = step.substringAfter(":", "")
            when (step.substringBefore(":")) {
                "tap" -> tap(current.window.decorView, arg)
                "back" -> current.onBackPressed()
                "background" -> stack.last().controller.pause().stop()
                "foreground" -> stack.last().controller.restart().resume()
                "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(arg.toLong()))
                else -> println("unknown step: $step")
            }
            show(step)
        }
    }

    private fun tap(root: View, target: String) {
        val view = find(root, target) ?: return println("no shown view '$target'")
        view.performClick()
    }

    private fun find(view: View, target: String): View? {
        if (!view.isShown) return null
        // Only positive ids are looked up; ids that are not resource entries make
        // getResourceEntryName throw, and runCatching turns that into null.
        val idName = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // A view matches by its exact id name or, for any TextView, by case-insensitive text. The
        // search is depth-first with the parent before its children, so the first match in layout
        // order wins and hidden subtrees are skipped.
        if (idName == target || (view is TextView && view.text.toString().equals(target, true))) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), target)?.let { return it }
        return null
    }

    /** Starts what the current activity launched, drops finished activities, and prints the screen. */
    private fun show(step: String) {
        var changed = true
        while (changed) {
            // A tenth of a second, so that frames are drawn and what waits for them runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            changed = false
            val started = shadowOf(current).nextStartedActivityForResult
            if (started != null) {
                changed = true
                launch(started.intent, started.requestCode)
            }
            // The root is popped only when it is itself finishing. The shadow holding the result
            // is taken before destroy, so the result code and intent can still be read.
            if (stack.size > 1 || current.isFinishing) {
                val top = stack.last()
                if (top.controller.get().isFinishing) {
                    changed = true
                    val result = shadowOf(top.controller.get())
                    top.controller.pause().stop().destroy()
                    stack.removeAt(stack.size - 1)
                    // Once the last screen is popped, the step is reported as closing the app and
                    // no screen is printed.
                    if (stack.isEmpty()) return println("== $step -> app closed")
                    if (top.requestCode >= 0) {
                        shadowOf(current).receiveResult(top.controller.intent, result.resultCode, result.resultIntent)
                    }
                    stack.last().controller.restart().resume()
                }
            }
        }
        println("== $step -> ${current.javaClass.simpleName}")
        texts(current.window.decorView).forEach { println("   $it") }
        outside.forEach { println("   intent to another app: $it") }
        outside.clear()
        ShadowToast.getTextOfLatestToast()?.let { println("   toast: $it") }
        ShadowToast.reset()
        ShadowLog.getLogs().drop(logged).filter { it.tag.startsWith("ADS_") || (it.tag == "mLogAdsTest" && "onAd" in it.msg) }.forEach { println("   ad: ${it.msg}") }
        logged = ShadowLog.getLogs().size
    }

    private fun launch(intent: Intent, requestCode: Int) {
        val name = intent.component?.className
        // Intents with no component, or with a class outside the app, are recorded by action and
        // data and are not started.
        if (name == null || !name.startsWith(APP_PACKAGE)) {
            outside.add("${intent.action} ${intent.data ?: ""}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // The order follows Android: the old top is paused, the new activity is created and
        // resumed, and only then is the old one stopped.
        stack.last().controller.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack[stack.size - 1].controller.stop()
        stack.add(Screen(controller, requestCode))
    }

    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val idName = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val image = (view as? ImageView)?.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it > 0 }
        // A view lists its own line before its children's lines, and non-blank text takes
        // precedence. An image counts only if its drawable came from a positive resource id and
        // its view also has an id name.
        val own = if (view is TextView && view.text.isNotBlank()) {
            listOf("[${idName ?: "-"}] ${view.text}")
        } else if (idName != null && image != null) {
            listOf("[$idName] image ${view.resources.getResourceEntryName(image)}")
        } else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    private companion object {
        const val APP_PACKAGE = "com.fenberex.bravotra"
    }
}
