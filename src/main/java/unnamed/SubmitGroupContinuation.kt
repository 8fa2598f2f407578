/*
 * Resumes GroupViewModel.submitGroup after a suspension. invokeSuspend stores the incoming result
 * and sets the sign bit of label. It then calls submitGroup again with this object as its
 * continuation.
 */
package unnamed

/**
 * 群组提交操作的续体类
 */
class SubmitGroupContinuation(
    private val viewModel: GroupViewModel,
    completion: InterceptingContinuation<Any?>
) : InterceptingContinuation<Any?>(completion) {
    var request: ProcessedGroupData? = null
    var messages: List<*>? = null
    var flag: Boolean = false
    var label: Int = 0
    var result: Any? = null

    /**
     * 调用挂起方法实现
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return viewModel.submitGroup(false, this)
    }
}
