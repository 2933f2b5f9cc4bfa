/*
 * Plain concatenation: combine("a", "b") returns "ab", with no separator.
 */
package text

object StringFormatter {
    // Joins a prefix and a value, as used for preference names, keys and store URLs.
    @JvmStatic fun combine(prefix: String, value: String): String = prefix + value
}
