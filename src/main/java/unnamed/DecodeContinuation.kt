/*
 * Holds the state of a suspended decode call on EngineInterceptor between resumptions, with one
 * field for each value that has to survive a suspension.
 */
package unnamed

class DecodeContinuation(
    val interceptor: EngineInterceptor,
    completion: InterceptingContinuation
) : InterceptingContinuation(completion) {
    var savedInterceptor: EngineInterceptor? = null
    var fetchedSource: FetchedSource? = null
    var components: Components? = null
    var request: ImageLoadRequest? = null
    var mappedData: Any? = null
    var options: DecodeOptions? = null
    var eventListener: LoadEventListener? = null
    var decoder: DecoderInstance? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        // Stores the resumed value, sets the top bit of label, then re-enters decode with null
        // arguments and this object, which carries the saved state.
        this.result = value
        this.label = label or Int.MIN_VALUE
        return interceptor.decode(null, null, null, null, null, null, this)
    }
}
