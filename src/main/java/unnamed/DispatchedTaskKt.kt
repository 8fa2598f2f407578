package unnamed

fun DispatchedTask2<*>.dispatchResume(delegate: Continuation2<Any?>, isCoroutine: Boolean){
  val state = takeState()
  val exception = getExceptionalResult(state)
  // A stored exception becomes a failed result; otherwise the state's successful value is resumed.
  val current = if(exception != null) Result2.Failure(exception)
  else getSuccessfulResult(state)
  // Coroutine delegates resume inside their continuation's thread context; any other delegate
  // resumes directly.
  if(isCoroutine) (delegate as DispatchedContinuation2).run {
    val uContext = continuation.context
    val oldValue = updateThreadContext(uContext, countOrElement)

    /**
     * We need to run `restoreThreadContext` only if we modified the context above.
     */
    val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
      updateUndispatchedCompletion(continuation, uContext, oldValue)
    } else {
      // No thread context was updated, so there is nothing to restore later.
      null
    }
    try {
      continuation.resumeWith(current)
    } finally {
      // Restores the context unless an undispatched completion was recorded and clearing its
      // thread-local state returns false.
      if (undispatchedCompletion == null || undispatchedCompletion.clearThreadLocalState()) {
        restoreThreadContext(uContext, oldValue)
      }
    }
  }
  else delegate.resumeWith(current)
}
