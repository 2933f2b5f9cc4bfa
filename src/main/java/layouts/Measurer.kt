/*
 * Has a single abstract method, so a lambda can serve as a Measurer.
 */
package layouts

import measuring.Measurement
import widgets.Widget

// Measures a widget into the measurement's measured fields.
fun interface Measurer {
    fun measure(widget: Widget, measurement: Measurement)
}
