package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/**
 * Link between a parent [Job] and one of its children.
 */
interface ChildHandle : DisposableHandle {
    /**
     * Receives the cause when a child is cancelled and returns a Boolean result.
     */
    fun childCancelled(cause: Throwable): Boolean

    val parent: Job?
}
