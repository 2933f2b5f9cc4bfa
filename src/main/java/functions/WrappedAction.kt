/*
 * Runs the target only when kind is 1; with any other kind, invoke does nothing.
 */
package functions

/**
 * Action wrapper; kind 1 runs the wrapped function (the interstitial's completion). Kind 2 holds
 * Splash and does nothing when run.
 */
class WrappedAction(@JvmField val target: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            // With kind 1 the target must be a zero-argument function, or the cast throws
            // ClassCastException. Its result is discarded.
            @Suppress("UNCHECKED_CAST")
            (target as () -> Any?).invoke()
        }
    }
}
