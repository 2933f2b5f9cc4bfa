/*
 * Each constructor fills first, second and third with its own set of objects, and each method
 * casts those slots back. A method works only on an instance built with the types it expects and
 * otherwise throws ClassCastException. unregister empties a listener set and posts a NotifyTask on
 * the main thread, while measure, layoutContainer and collectWidgets rely on the container
 * constructor's slots.
 */
package ads

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

import app.ads.AdLoadCallbackAdapter

import com.google.android.material.textview.MaterialTextView
import com.fenberex.bravotra.ui.Base

import common.ListenerOwner
import layouts.Measurer
import measuring.Measurement
import tasks.NotifyTask
import widgets.Widget
import widgets.WidgetContainer

/**
 * Holder shared by several unrelated uses; [kind] tells which constructor built it
 * and how [first], [second] and [third] are to be read.
 */
class WidgetMeasurer {
    @JvmField val kind: Int
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    constructor() {
        kind = 2
    }

    /**
     * Kind 4 keeps the handler in second and a LinkedHashSet in third; every other kind swaps
     * them. unregister relies on this, so only kinds 3 and 4 may call it.
     */
    constructor(owner: ListenerOwner, kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                // The handler is bound to the main looper, so tasks posted by unregister run on
                // the main thread whichever thread calls it.
                val handler = Handler(Looper.getMainLooper())
                first = owner
                second = handler
                third = LinkedHashSet<Any?>()
            }
            else -> {
                val handler = Handler(Looper.getMainLooper())
                first = owner
                second = HashSet<Any?>()
                third = handler
            }
        }
    }

    constructor(root: FrameLayout, titleView: MaterialTextView, messageView: MaterialTextView) {
        kind = 1
        third = root
        first = titleView
        second = messageView
    }

    /**
     * Kind 5 keeps a Measurement in first that is reused by every measure call, the container laid
     * out by layoutContainer in second, and the list that collectWidgets refills in third.
     */
    constructor(container: WidgetContainer) {
        kind = 5
        third = ArrayList<Any?>()
        first = Measurement()
        second = container
    }

    /**
     * Kind 0 leaves first null, which InterstitialAdManager reads as no ad ready; it passes third
     * and second to InterstitialAd.load.
     */
    constructor(activity: Base) {
        kind = 0
        third = activity
        second = AdLoadCallbackAdapter(this, 2)
    }

    // Once the last listener is gone, a notification is posted on the main thread.
    fun unregister(listener: Any?) {
        when (kind) {
            3 -> {
                val listeners = second as HashSet<Any?>
                listeners.remove(listener)
                // Removing an absent listener still reaches this check, so a call on an already
                // empty set posts another task.
                if (listeners.size == 0) {
                    val task = NotifyTask(this, 2)
                    (third as Handler).post(task)
                }
            }
            else -> {
                val listeners: MutableSet<Any?> = third as LinkedHashSet<Any?>
                listeners.remove(listener)
                if (listeners.size == 0) {
                    val task = NotifyTask(this, 6)
                    (second as Handler).post(task)
                }
            }
        }
    }

    fun measure(orientation: Int, widget: Widget, measurer: Measurer): Boolean {
        val behaviours = widget.behaviours
        val horizontalBehaviour = behaviours[0]
        val variables = first as Measurement
        variables.horizontalBehaviour = horizontalBehaviour
        variables.verticalBehaviour = behaviours[1]
        variables.width = widget.width()
        variables.height = widget.height()
        // needsSolve is cleared before the measurer runs, so the return value reports only this
        // call; strategy holds orientation during the call and is reset to 0 afterwards.
        variables.needsSolve = false
        variables.strategy = orientation
        val horizontalMatch = variables.horizontalBehaviour == 3
        val verticalMatch = variables.verticalBehaviour == 3
        // A ratio counts only on an axis with behaviour 3 and a positive ratio, and a default mode
        // of 4 then turns that behaviour into 1. For example, behaviours [3, 3], ratio 1.5 and
        // modes [4, 0] pass 1 and 3.
        val horizontalRatio = horizontalMatch && widget.ratio > 0.0f
        val verticalRatio = verticalMatch && widget.ratio > 0.0f
        val modes = widget.defaultModes
        if (horizontalRatio && modes[0] == 4) {
            variables.horizontalBehaviour = 1
        }
        if (verticalRatio && modes[1] == 4) {
            variables.verticalBehaviour = 1
        }
        measurer.measure(widget, variables)
        widget.setWidth(variables.measuredWidth)
        widget.setHeight(variables.measuredHeight)
        widget.hasBaseline = variables.hasBaseline
        widget.setBaseline(variables.baseline)
        variables.strategy = 0
        return variables.needsSolve
    }

    // Applies the size to the container while its minimum sizes are zeroed, then restores them (never below 0).
    fun layoutContainer(container: WidgetContainer, level: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        // The size goes to the container argument, but layout runs on the container stored at
        // construction, after its level is set.
        val target = second as WidgetContainer
        target.level = level
        target.layout()
    }

    fun collectWidgets(container: WidgetContainer) {
        val widgets = third as ArrayList<Any?>
        // Cleared first so the list holds only widgets from this call.
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviours = widget.behaviours
            // A widget with behaviour 3 on either axis is added once, not once per axis.
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                widgets.add(widget)
            }
        }
        container.state.needsUpdate = true
    }
}
