package unnamed

/**
 * Continuation that does nothing when resumed.
 */
object EmptyContinuation : Continuation<Any?> {
    override val context: ContextElement = EmptyCoroutineContext

    /**
     * Any result, success or failure, is dropped without being rethrown.
     */
    override fun resumeWith(result: Result<Any?>) {
    }
}
