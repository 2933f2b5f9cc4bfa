/*
 * Implementers free the slot at the given index, using the waiter's context.
 */
package segments

import kotlin.coroutines.CoroutineContext

/** A block of slots, one of which a cancelled waiter gives up. */
interface IndexedResource<S> {
    fun cancelAt(index: Int, context: CoroutineContext)
}
