/*
 * Wraps Kotlin's lazy in its default synchronized mode, so the initializer runs once even across
 * threads.
 */
package util

object LazyFactory {
    // The value is built on the first read of value.
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
