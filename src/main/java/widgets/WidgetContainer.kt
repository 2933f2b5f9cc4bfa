/*
 * Groups child widgets under one Widget. layout() only clears state.needsUpdate, which collecting
 * the children sets, so laying out marks the container current.
 */
package widgets

// A widget holding children; layout() brings its state up to date at the measure level.
class WidgetContainer : Widget() {
    class State {
        @JvmField var needsUpdate = false
    }

    @JvmField var minWidth = 0
    @JvmField var minHeight = 0
    @JvmField var level = 0
    @JvmField val children = ArrayList<Widget>()
    @JvmField val state = State()

    fun layout() {
        state.needsUpdate = false
    }
}
