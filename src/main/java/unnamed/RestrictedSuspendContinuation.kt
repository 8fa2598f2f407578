package unnamed

abstract class RestrictedSuspendContinuation(
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion) {
    /**
     * A completion with any context other than EmptyCoroutineContext is rejected at construction;
     * a null completion passes.
     */
    init {
        // Если completion передан
        completion?.let {
            // Проверяем, что его контекст — EmptyCoroutineContext
            if (it.context != EmptyCoroutineContext) {
                Logger2.d("Coroutines with restricted suspension must have EmptyCoroutineContext")
                throw NullPointerException()
            }
        }
    }

    // Переопределяем context так, чтобы он всегда возвращал EmptyCoroutineContext
    override val context: ContextElement
        get() = EmptyCoroutineContext
}
