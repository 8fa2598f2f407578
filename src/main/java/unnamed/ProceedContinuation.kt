/*
 * Continuation for the chain's suspending proceed call. On resume it stores the result, sets the
 * label's sign bit and re-enters proceed with itself.
 */
package unnamed

class ProceedContinuation(
    val interceptorChain: AiChain,
    c: e50?,
) : e50(c) {
    var result: Any? = null

    var request: be1? = null

    var interceptor: AiChain? = null

    var label: Int = 0

    override fun invokeSuspend(c: Any?): Any? {
        result = c
        label = label or Int.MIN_VALUE
        return interceptorChain.proceed(null, this)
    }
}
