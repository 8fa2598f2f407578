/*
 * A settable deferred whose close and offer each retry a state update in a loop. A FAILED result
 * rereads the current state and tries again, REMOVED returns false, and SUCCESS or any other
 * result returns true. close stores a CloseToken that wraps the given cause. await delegates to
 * awaitInternal, and onAwait builds a new AwaitClause on every access.
 */
package unnamed

class DeferredImpl<T>(active: Boolean) : FailureResult(active), SettableDeferred<T> {

    override fun close(cause: Throwable?): Boolean {
        val exception = CloseToken(false, cause)
        loop@ while (true) {
            val state = currentState()
            val newState = updateState(state, exception)
            when (newState) {
                FAILED -> continue@loop
                SUCCESS -> return true
                REMOVED -> return false
                else -> return true
            }
        }
    }

    override fun offer(element: T): Boolean {
        loop@ while (true) {
            val state = currentState()
            val newState = updateState(state, element)
            when (newState) {
                FAILED -> continue@loop
                SUCCESS -> return true
                REMOVED -> return false
                else -> return true
            }
        }
    }

    override val onAwait: TypedRegistry<T>
        get() {
            return AwaitClause(this, SelectFunction, ProcessResultFunction, null)
        }

    override suspend fun await(): T = awaitInternal()

}
