/*
 * Runs one widget and one container through WidgetMeasurer. measure passes the widget's behaviours
 * and the strategy to a Measurer callback and copies the callback's size, baseline and needsSolve
 * back. collectWidgets keeps the child with behaviours 3 but drops the fixed one with 1, and flags
 * the container for update. layoutContainer applies the final size and level and clears that flag.
 */
package ads

import layouts.Measurer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import widgets.Widget
import widgets.WidgetContainer

class WidgetMeasurerTest {
    @Test
    fun measuresRatioDimensionsAsFixedAndLaysOutTheContainer() {
        val container = WidgetContainer()
        val measurer = WidgetMeasurer(container)
        val widget = Widget().apply {
            behaviours = intArrayOf(3, 3)
            defaultModes = intArrayOf(4, 0)
            ratio = 1.5f
        }
        var seen = IntArray(0)
        val needsSolve = measurer.measure(2, widget, Measurer { _, m ->
            seen = intArrayOf(m.horizontalBehaviour, m.verticalBehaviour, m.strategy)
            m.measuredWidth = 30
            m.measuredHeight = 20
            m.hasBaseline = true
            m.baseline = 15
            m.needsSolve = true
        })
        // Only the horizontal side has default mode 4, so only it is measured as behaviour 1.
        assertArrayEquals(intArrayOf(1, 3, 2), seen)
        // The behaviour 1 exists only inside the callback; the widget still has 3 afterwards.
        assertArrayEquals(intArrayOf(3, 3), widget.behaviours)
        assertEquals(30, widget.width())
        assertEquals(20, widget.height())
        assertEquals(15, widget.baseline())
        assertTrue(widget.hasBaseline && needsSolve)

        val fixed = Widget().apply { behaviours = intArrayOf(1, 1) }
        container.children.addAll(listOf(widget, fixed))
        measurer.collectWidgets(container)
        assertEquals(listOf(widget), measurer.third)
        assertTrue(container.state.needsUpdate)

        container.minWidth = -5
        container.minHeight = 12
        measurer.layoutContainer(container, 7, 100, 50)
        // A negative minimum width is raised to 0, while a positive 12 is left alone.
        assertEquals(0, container.minWidth)
        assertEquals(12, container.minHeight)
        assertEquals(100, container.width())
        // level comes from the second argument to layoutContainer, 7.
        assertEquals(7, container.level)
        assertFalse(container.state.needsUpdate)
    }
}
