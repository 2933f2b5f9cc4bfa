/*
 * A mutable widget record. Size and baseline change only through the setters, while the two
 * arrays, ratio and hasBaseline are public fields. Index 0 of each array is horizontal and index 1
 * is vertical.
 */
package widgets

// A widget with its size, baseline, dimension behaviours (0 horizontal, 1 vertical), ratio and
// default match modes.
open class Widget {
    @JvmField var behaviours = intArrayOf(0, 0)
    @JvmField var defaultModes = intArrayOf(0, 0)
    @JvmField var ratio = 0f
    @JvmField var hasBaseline = false
    private var width = 0
    private var height = 0
    private var baseline = 0

    fun width() = width
    fun height() = height
    fun baseline() = baseline
    fun setWidth(width: Int) { this.width = width }
    fun setHeight(height: Int) { this.height = height }
    fun setBaseline(baseline: Int) { this.baseline = baseline }
}
