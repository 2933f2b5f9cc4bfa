package sync

import kotlinx.coroutines.CancellableContinuation

/** A coroutine waiting for a mutex, with the owner it locks for. */
class OwnedContinuation(@JvmField val cont: CancellableContinuation<Unit>, @JvmField val owner: Any?)
