package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext

/**
 * Runs [block] on the calling thread while the current job may interrupt it,
 * turning such an interrupt into a [CancellationException].
 */
suspend fun <T> runInterruptibleCoroutine(block: () -> T): T {
    // The job's cancel handler is registered before block runs, so a cancellation during block can
    // reach this thread.
    val coroutineContext = currentCoroutineContext()
    try {
        val job = mf1.d(coroutineContext)
        val threadState = b93(job)
        threadState.c = if (job is of1) {
            job.J(true, true, threadState)
        } else {
            job.invokeOnCompletion(true, true, threadState::invoke)
        }
        // Confirm the working state; any state other than the known ones is invalid
        while (true) {
            val unsafe = me.a
            val offset = b93.d
            // Only states 0, 2 and 3 go on to run block; any other value goes to b93.c first.
            val state = unsafe.getIntVolatile(threadState, offset)
            if (state != 0) {
                if (state != 2 && state != 3) {
                    b93.c(state)
                }
            } else if (!unsafe.compareAndSwapInt(threadState, offset, state, 0)) {
                continue
            }
            try {
                return block()
            } finally {
                // Runs whether block returns or throws.
                threadState.b()
            }
        }
    } catch (e: InterruptedException) {
        // Keeps the InterruptedException as the cause, so its stack trace stays reachable.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
}
