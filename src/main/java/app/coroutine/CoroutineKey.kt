/*
 * A context key filed under a base key that narrows elements by a supplied cast, plus an
 * identity-hash formatter.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Key of a context element that is looked up under [baseKey]; [cast] gives the element when it is
 * of this key's type, else null.
 */
class CoroutineKey<E : CoroutineContext.Element>(
    val baseKey: CoroutineContext.Key<*>,
    private val safeCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    fun cast(element: CoroutineContext.Element): E? = safeCast(element)
}

/**
 * Uses the identity hash, so equal but distinct objects print differently.
 */
fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
