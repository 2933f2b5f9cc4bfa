package util

import core.LazyValue

object LazyFactory {
    // The value is built on the first read of value.
    fun <T> create(initializer: () -> T): LazyValue<T> = lazy(initializer)
}
