package com.fenberex.bravotra

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Starts the app in Robolectric (the manifest's Application and launcher activity) and walks the
 * steps given in the system property "steps", separated by ';':
 * tap:TEXT or tap:#id_name (taps a view), back, background, foreground, wait:N (N seconds pass).
 * After each step it prints the current activity, the texts it shows and the ad log lines.
 * Run: mvn -o -q test -Dtest=AppWalk -Dsteps="wait:9;tap:Mod 1"
 */
@RunWith(RobolectricTestRunner::class)
class AppWalk {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val forResult = HashSet<ActivityController<out Activity>>()
    private var logged = 0

    private val current get() = stack.last().get()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(screen, intent).setup())
    }

    // Follows what the current activity started, and drops it once it has finished (handing its
    // result back when it was started for one).
    private fun follow() {
        while (true) {
            idle(100)
            val top = stack.last()
            val shadow = shadowOf(top.get())
            val started = shadow.nextStartedActivityForResult
            if (started != null) shadow.nextStartedActivity // the same start, also kept in this list
            val next = started?.intent
            when {
                next == null -> if (top.get().isFinishing && stack.size > 1) {
                    stack.removeAt(stack.size - 1).pause().stop().destroy()
                    val previous = stack.last()
                    if (forResult.remove(top)) {
                        shadowOf(previous.get()).receiveResult(top.intent, shadow.resultCode, shadow.resultIntent)
                    }
                    previous.restart().resume()
                } else return
                next.component?.packageName == app.packageName -> {
                    val finishing = top.get().isFinishing
                    launch(next)
                    if (started.requestCode >= 0) forResult.add(stack.last())
                    if (finishing) stack.removeAt(stack.size - 2).destroy()
                }
                else -> println("  opens outside the app: $next")
            }
        }
    }

    private fun find(view: View, target: String): View? {
        if (!view.isShown) return null
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (target == "#$id" || (view is TextView && view.text.toString() == target)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), target)?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun report() {
        println("  activity: ${current.javaClass.simpleName}")
        println("  texts: ${texts(current.window.decorView)}")
        val logs = ShadowLog.getLogs()
        logs.drop(logged).filter { it.tag.startsWith("ADS") || (it.tag == "mLogAdsTest" && !it.msg.startsWith("Progress")) }.forEach { println("  log ${it.tag}: ${it.msg}") }
        logged = logs.size
    }

    @Test
    fun walk() {
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("> start")
        follow()
        report()
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            when {
                step.startsWith("tap:") -> (find(current.window.decorView, step.substring(4))
                    ?: error("No view shown with text or id ${step.substring(4)}")).performClick()
                step == "back" -> current.onBackPressed()
                step == "background" -> { stack.last().pause().stop(); idle(1000) }
                step == "foreground" -> stack.last().restart().resume()
                step.startsWith("wait:") -> idle(step.substring(5).toLong() * 1000)
                else -> error("Unknown step $step")
            }
            follow()
            report()
        }
    }
}
