/*
 * Resumes ChatStreamClient.buildRequestParams by storing the resume value and re-entering it with
 * this object as its continuation.
 */
package unnamed

// Holds the state of ChatStreamClient.buildRequestParams across suspensions.
class BuildParamsContinuation(
    @JvmField val manager: ChatStreamClient,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField var firstInt: Int = 0
    @JvmField var secondInt: Int = 0
    @JvmField var firstMap: LinkedHashMap<*, *>? = null
    @JvmField var secondMap: LinkedHashMap<*, *>? = null
    @JvmField var text: String? = null
    @JvmField var thirdMap: LinkedHashMap<*, *>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing Int.MIN_VALUE sets the sign bit of label while keeping its lower bits;
        // buildRequestParams is then re-entered with placeholder zero and false arguments.
        this.label = this.label or Int.MIN_VALUE
        return manager.buildRequestParams(0, 0, 0, 0, this, null, false, false)
    }
}
