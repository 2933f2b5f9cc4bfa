/*
 * Checks how DirectDispatcher answers context lookups. MainCoroutineDispatcher.Key and
 * ContinuationInterceptor both find it, and removing either leaves EmptyCoroutineContext. A
 * CoroutineKey that casts to a different dispatcher type neither finds nor removes it. Only
 * DirectDispatcher reports itself as unconfined.
 */
package app.coroutine

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class MainCoroutineDispatcherTest {
    /**
     * A minimal subclass that runs blocks in place but does not override isUnconfined, which the
     * test expects to return false.
     */
    private class OtherDispatcher : MainCoroutineDispatcher() {
        override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = block.run()
        override fun <T> interceptContinuation(continuation: kotlin.coroutines.Continuation<T>) = continuation
    }

    @Test
    fun minusKeyRemovesExactlyWhatGetReturns() {
        val dispatcher = DirectDispatcher()
        // The safe cast returns null for a DirectDispatcher, so lookups with this subkey miss.
        val otherKey = CoroutineKey(ContinuationInterceptor) { it as? OtherDispatcher }
        assertSame(dispatcher, dispatcher[MainCoroutineDispatcher.Key])
        assertSame(dispatcher, dispatcher[ContinuationInterceptor])
        assertSame(EmptyCoroutineContext, dispatcher.minusKey(MainCoroutineDispatcher.Key))
        assertSame(EmptyCoroutineContext, dispatcher.minusKey(ContinuationInterceptor))
        // A subkey of another dispatcher type finds nothing and removes nothing.
        assertNull(dispatcher[otherKey])
        assertSame(dispatcher, dispatcher.minusKey(otherKey))
    }

    @Test
    fun onlyTheDirectDispatcherIsUnconfined() {
        assertTrue(DirectDispatcher().isUnconfined())
        assertFalse(OtherDispatcher().isUnconfined())
    }
}
