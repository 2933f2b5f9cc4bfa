// Stand-in for the shrunk kotlinx.coroutines CompletableDeferred used by the billing library's suspend calls:
// D_2.a() creates one, c() completes it, t() awaits it; hands on to kotlinx.coroutines.
package app.coroutine

import kotlinx.coroutines.CompletableDeferred

class D_2<T> {
    private val deferred = CompletableDeferred<T>()

    fun c(value: T) {
        deferred.complete(value)
    }

    suspend fun t(): T = deferred.await()

    companion object {
        @JvmStatic
        fun <T> a(): D_2<T> = D_2()
    }
}
