/*
 * Dispatches synchronously: dispatch returns only after the block ends, and a block that
 * dispatches again nests on the same stack.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Runs each block at once on the calling thread; continuations are not intercepted. */
class DirectDispatcher : MainCoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = continuation
}
