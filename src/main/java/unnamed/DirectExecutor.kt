/*
 * Runs each submitted task immediately on the caller's thread, synchronously.
 */
package unnamed

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
