package sync

// Runs when a waiting coroutine is cancelled: clears the owner where needed and unlocks again.
class CancelHandler(
    private val owner: MutexImpl,
    private val waiter: OwnedContinuation,
    private val kind: Int
) : Function1<Throwable?, Unit> {
    override operator fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                owner.unlock(null)
            }

            else -> {
                // Any kind other than 0 clears the owner before unlocking; kind 0 unlocks without
                // touching it.
                MutexImpl.ownerUpdater.set(owner, null)
                owner.unlock(null)
            }
        }
    }
}
