/*
 * Each subclass instance owns a separate insertion-ordered map that accepts null keys.
 */
package app.extras

/** Extra values, keyed, held in [map]. */
abstract class Extras {
    val map: MutableMap<Any?, Any?> = LinkedHashMap()
}
