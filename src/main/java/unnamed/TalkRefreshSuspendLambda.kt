/*
 * Loads a page for a chat event and feeds the result into the view model's event flow. A page
 * number of -1 from loadPage leaves both events' positions unchanged and state not marked as
 * updated.
 */
package unnamed

import kotlinx.coroutines.delay

internal class TalkRefreshSuspendLambda(
    private val viewModel: TalkViewModel,
    private val state: ChatEvent,
    private val otherState: ChatEvent?,
) {
    suspend operator fun invoke(scope: CallbackCoroutine) {
        val flowCollector = viewModel.eventFlow
        // Suspends briefly before loading.
        delay(1)

        val currentState = state
        // 加载对应页码的数据
        val params = viewModel.loadPage(currentState.position, true, otherState)
        val newPage = params.first  // 新页码
        val items = params.second  // 新数据列表
        val currentState2 = state
        // 如果有新页码，更新位置
        if (newPage > -1) {
            currentState2.position = newPage
            otherState?.position = newPage
            state.updated = true
        }
        // 发送当前状态
        flowCollector.emit(state)
        // 逐条发送新数据，每条之后延迟50毫秒
        for (item in items) {
            flowCollector.emit(item)
            delay(50)
        }
    }
}
