/*
 * A single shared Extras instance, reachable only through INSTANCE.
 */
package app.extras

/** Extras holding nothing. */
class EmptyExtras private constructor() : Extras() {
    companion object {
        @JvmField
        val INSTANCE = EmptyExtras()
    }
}
