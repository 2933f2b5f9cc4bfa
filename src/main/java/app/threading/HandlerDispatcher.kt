/*
 * Runs coroutine blocks on a Handler's thread by posting them to its queue.
 */
package app.threading

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches coroutines through [handler]. With [invokeImmediately], a block already on the
 * handler's thread runs in place.
 */
class HandlerDispatcher(private val handler: Handler, private val invokeImmediately: Boolean) : CoroutineDispatcher() {
    /**
     * False only when invokeImmediately is set and this thread owns the handler's looper; a thread
     * with no looper sees null here, so it always dispatches.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
