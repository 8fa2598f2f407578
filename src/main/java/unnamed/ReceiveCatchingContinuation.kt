/*
 * Resumes a suspended receiveCatching: it records the result, sets the top flag bit and re-enters
 * receiveCatchingImpl.
 */
package unnamed

class ReceiveCatchingContinuation<E>(
    val channel: BufferedChannel<E>,
    completion: InterceptingContinuation?
) : InterceptingContinuation(completion) {
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Integer.MIN_VALUE
        val res = BufferedChannel.receiveCatchingImpl(channel, this)
        // The suspension marker is returned as is; any other outcome is wrapped in Result.
        return if (res === CoroutineSingletons.COROUTINE_SUSPENDED) {
            res
        } else {
            Result(res)
        }
    }
}
