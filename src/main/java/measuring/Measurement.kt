/*
 * All fields are public JVM fields starting at 0 or false; nothing here resets them between
 * measurements.
 */
package measuring

// Input and result of measuring one widget; behaviour 3 is a size matched to constraints.
class Measurement {
    @JvmField var horizontalBehaviour = 0
    @JvmField var verticalBehaviour = 0
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var strategy = 0
    @JvmField var measuredWidth = 0
    @JvmField var measuredHeight = 0
    @JvmField var baseline = 0
    @JvmField var hasBaseline = false
    @JvmField var needsSolve = false
}
