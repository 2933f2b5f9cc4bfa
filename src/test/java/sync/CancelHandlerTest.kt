/*
 * Drives MutexImpl with owner tokens "a", "b" and "c" to check how CancelHandler gives up a lock.
 * In the first test, dispatched work goes into a queue that the test runs by hand, so the lock's
 * hand-over to b happens inside unlock and b's cancellation runs only when the queue is drained.
 * The second test calls a CancelHandler of kind 1 directly, from inside a suspended coroutine.
 */
package sync

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.resume

class CancelHandlerTest {
    @Test
    fun aWaiterCancelledAfterHandOverUnlocksForTheNext() {
        val queue = ArrayDeque<Runnable>()
        val scope = CoroutineScope(Executor { queue.add(it) }.asCoroutineDispatcher())
        val mutex = MutexImpl()
        assertTrue(mutex.tryLock("a"))
        // UNDISPATCHED runs the coroutine on this thread up to its first suspension, so b and then
        // c are already waiting, in that order, before unlock.
        val b = scope.launch(start = CoroutineStart.UNDISPATCHED) { mutex.lock("b") }
        scope.launch(start = CoroutineStart.UNDISPATCHED) { mutex.lock("c") }
        mutex.unlock("a")
        // unlock is expected to hand the lock straight to the first waiter: b is the owner even
        // though b's resumption is still sitting in the queue.
        assertSame("b", mutex.owner)
        b.cancel()
        // Nothing else drains this executor, so the work queued by the cancellation, and anything
        // that work queues in turn, runs only in this loop.
        while (queue.isNotEmpty()) queue.removeFirst().run()
        // b's kind-0 handler unlocked, which handed the lock to c.
        assertSame("c", mutex.owner)
    }

    @Test
    fun kindOneClearsTheOwnerAndUnlocks() {
        val mutex = MutexImpl()
        assertTrue(mutex.tryLock("a"))
        CoroutineScope(Dispatchers.Unconfined).launch {
            suspendCancellableCoroutine<Unit> { cont ->
                CancelHandler(mutex, OwnedContinuation(cont, "a"), 1)(null)
                // Resuming inside the block lets the coroutine finish at once on this thread under
                // Unconfined, so the assertion runs after it.
                cont.resume(Unit)
            }
        }
        assertFalse(mutex.isLocked)
    }
}
