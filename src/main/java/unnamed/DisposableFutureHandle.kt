/*
 * Wraps a scheduled future as a disposable handle; disposing cancels it without interrupting a
 * task that is already running.
 */
package unnamed

import java.util.concurrent.ScheduledFuture

class DisposableFutureHandle(
    val future: ScheduledFuture<*>,
) : DisposableHandle {
    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
