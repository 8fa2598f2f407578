/*
 * Ignoring the cause, stores the continuation's owner in the mutex via ownerUpdater, then unlocks
 * the mutex for that owner.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MutexUnlockHandler2(
    val mutex: Mutex2,
    val continuation: Mutex2.OwnerContinuation
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        val owner = continuation.owner
        Mutex2.ownerUpdater.set(mutex, owner)
        mutex.unlock(owner)
    }
}
