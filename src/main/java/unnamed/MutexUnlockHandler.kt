/*
 * Once invoked, with any cause or null, it unlocks the mutex for the waiter's owner.
 */
package unnamed

internal class MutexUnlockHandler(private val mutex: Mutex2, private val waiter: Mutex2.Waiter) : Mapper<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) { mutex.unlock(waiter.owner) }
}
