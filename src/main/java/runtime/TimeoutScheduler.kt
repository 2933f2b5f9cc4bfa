/*
 * Schedules a Runnable after a delay as a coroutine on a fixed dispatcher, and returns a handle
 * that cancels it.
 */
package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** Runs a block after a delay on the dispatcher of a coroutine context (kotlinx.coroutines' delay). */
class TimeoutScheduler private constructor(private val dispatcher: CoroutineContext) {

    fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // A new scope with no parent job, so only dispose cancels this coroutine.
        val job = CoroutineScope(dispatcher).launch {
            delay(timeMillis)
            block.run()
        }
        return object : DisposableHandle {
            /**
             * Cancelling during the delay skips the block. Once the block has started, cancelling
             * does not stop it.
             */
            override fun dispose() = job.cancel()
        }
    }

    companion object {
        @JvmStatic
        fun forContext(context: CoroutineContext) =
            TimeoutScheduler(context[ContinuationInterceptor] ?: Dispatchers.Default)
    }
}
