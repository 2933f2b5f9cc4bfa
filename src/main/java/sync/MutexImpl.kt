/*
 * A mutex that hands itself straight to queued waiters in first-in, first-out order. lock first
 * tries tryLock. If that fails, it suspends and tries again under the monitor, so an unlock
 * between the two steps is not missed; otherwise it queues an OwnedContinuation that is removed
 * again if cancelled. unlock checks the caller against owner and moves ownership to the first
 * waiter before resuming it outside the monitor, so owner never returns to NO_OWNER while anyone
 * waits.
 */
package sync

import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.resume

/**
 * A mutex whose waiters get the lock in turn. [owner] is [NO_OWNER] while unlocked, and may be
 * null while locked by no one in particular.
 */
class MutexImpl {
    @Volatile
    @JvmField
    var owner: Any? = NO_OWNER
    private val waiters = ArrayDeque<OwnedContinuation>()

    /**
     * Only the NO_OWNER sentinel means unlocked, so an owner of null still counts as locked.
     */
    val isLocked: Boolean get() = owner !== NO_OWNER

    @Synchronized
    fun tryLock(owner: Any?): Boolean {
        if (isLocked) return false
        this.owner = owner
        return true
    }

    suspend fun lock(owner: Any?) {
        if (tryLock(owner)) return
        suspendCancellableCoroutine<Unit> { cont ->
            val waiter = OwnedContinuation(cont, owner)
            val acquired = synchronized(this) {
                if (tryLock(owner)) true else { waiters.addLast(waiter); false }
            }
            if (acquired) cont.resume(Unit)
            else cont.invokeOnCancellation { synchronized(this) { waiters.remove(waiter) } }
        }
    }

    // Hands the lock to the first waiter; should that waiter be cancelled meanwhile, it unlocks again.
    fun unlock(owner: Any?) {
        val next = synchronized(this) {
            val current = this.owner
            check(current !== NO_OWNER) { "This mutex is not locked" }
            // A null argument skips the identity check, so unlock(null) releases the mutex whoever
            // holds it.
            check(owner == null || current === owner) { "This mutex is locked by $current, but $owner is expected" }
            val next = waiters.removeFirstOrNull()
            this.owner = next?.owner ?: NO_OWNER
            next
        }
        next?.cont?.resume(Unit, CancelHandler(this, next, 0))
    }

    companion object {
        @JvmField
        val NO_OWNER = Any()

        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<MutexImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(MutexImpl::class.java, Any::class.java, "owner")
    }
}
