/*
 * Registers an OnTimeout clause on a SelectImplementation built with an empty coroutine context,
 * then reads the select's state and disposableHandleOrSegment to see whether the timeout fired at
 * once, was scheduled, or was cancelled. clause builds a ClauseData for the same registration,
 * with disposableHandleOrSegment set to a chosen handle or segment, so that dispose can be tried
 * on each.
 */
package selects

import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.DisposableHandle
import sync.CREATE_SEGMENT
import sync.CREATE_SEGMENT_COPY
import sync.SemaphoreSegment

class SelectTimeoutTest {
    private fun register(delay: Long): SelectImplementation {
        val select = SelectImplementation(EmptyCoroutineContext)
        OnTimeoutRegistration.INSTANCE.invoke(OnTimeout(delay), select, null)
        return select
    }

    private fun clause(select: SelectImplementation, registered: Any?) =
        ClauseData(select, OnTimeout(50), OnTimeoutRegistration.INSTANCE, NoProcessResult.INSTANCE, null, null, null).apply { disposableHandleOrSegment = registered }

    @Test
    fun zeroDelayResolvesAtOnceAndPositiveIsScheduled() {
        val now = register(0)
        // A zero delay is expected to select at once: state becomes Unit and no handle is kept.
        assertEquals(Unit, now.state)
        assertNull(now.disposableHandleOrSegment)

        val later = register(200)
        assertNull(later.state)
        assertTrue(later.disposableHandleOrSegment is DisposableHandle)
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5 s instead of sleeping a fixed 200 ms, because the test does not
        // control when the scheduled timeout fires.
        while (later.state == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(Unit, later.state)
    }

    @Test
    fun releasingAClauseCancelsItsTimeoutOrSegmentSlot() {
        val select = register(1000)
        // Disposing with the select's own handle is expected to cancel the 1000 ms timeout, so
        // state is still null after 1500 ms.
        clause(select, select.disposableHandleOrSegment).dispose()
        Thread.sleep(1500)
        assertNull(select.state)

        val first = CREATE_SEGMENT(0, null)
        val second = CREATE_SEGMENT_COPY(1, first)
        // With a segment in place of a handle, dispose is expected to mark only the slot at
        // indexInSegment: slot 3 becomes SemaphoreSegment.CANCELLED, while slot 2 stays null.
        clause(select, second).apply { indexInSegment = 3 }.dispose()
        assertSame(SemaphoreSegment.CANCELLED, second.slots.get(3))
        assertNull(second.slots.get(2))
    }
}
