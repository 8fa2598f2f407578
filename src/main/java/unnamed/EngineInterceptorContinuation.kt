/*
 * Continuation for EngineInterceptor.intercept. Its fields save the interceptor and chain across
 * suspensions, and invokeSuspend stores the resumed value and re-enters intercept with this same
 * object.
 */
package unnamed

class EngineInterceptorContinuation(
    private val interceptor: EngineInterceptor,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedInterceptor: EngineInterceptor? = null

    @JvmField
    var savedChain: InterceptorChain? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label, marking the coming intercept call as a resume, before
        // intercept is re-entered.
        this.label = label or Integer.MIN_VALUE
        return interceptor.intercept(null, this)
    }
}
