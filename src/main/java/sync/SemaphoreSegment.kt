/*
 * One fixed block of SEGMENT_SIZE (16) waiter slots in a linked semaphore queue, numbered by id
 * and pointing back to prev; createSegment builds each next block. Cancelling a waiter overwrites
 * its slot with the shared CANCELLED marker.
 */
package sync

import segments.IndexedResource
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

/** A block of a semaphore's waiter queue, linked to the block before it. */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?) : IndexedResource<SemaphoreSegment> {
    @JvmField
    val slots = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    // A cancelled waiter's slot is marked so that no permit is handed to it.
    override fun cancelAt(index: Int, context: CoroutineContext) {
        slots.set(index, CANCELLED)
    }

    companion object {
        const val SEGMENT_SIZE = 16

        @JvmField
        val CANCELLED = Any()
    }
}

fun createSegment(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev)
