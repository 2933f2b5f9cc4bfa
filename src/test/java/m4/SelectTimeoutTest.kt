package m4

import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import runtime.Disposable
import sync.CREATE_SEGMENT
import sync.CREATE_SEGMENT_COPY
import sync.SemaphoreSegment

class SelectTimeoutTest {
    private fun register(delay: Long): e_2 {
        val select = e_2(EmptyCoroutineContext)
        a_2.b.invoke(b_2(delay), select, null)
        return select
    }

    private fun clause(select: e_2, registered: Any?) =
        c_2(select, b_2(50), a_2.b, g_2.e, null, null, null).apply { f = registered }

    @Test
    fun zeroDelayResolvesAtOnceAndPositiveIsScheduled() {
        val now = register(0)
        assertEquals(Unit, now.e)
        assertNull(now.c)

        val later = register(200)
        assertNull(later.e)
        assertTrue(later.c is Disposable)
        val deadline = System.currentTimeMillis() + 5000
        while (later.e == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(Unit, later.e)
    }

    @Test
    fun releasingAClauseCancelsItsTimeoutOrSegmentSlot() {
        val select = register(1000)
        clause(select, select.c).b()
        Thread.sleep(1500)
        assertNull(select.e)

        val first = CREATE_SEGMENT(0, null)
        val second = CREATE_SEGMENT_COPY(1, first)
        clause(select, second).apply { g = 3 }.b()
        assertSame(SemaphoreSegment.CANCELLED, second.slots.get(3))
        assertNull(second.slots.get(2))
    }
}
