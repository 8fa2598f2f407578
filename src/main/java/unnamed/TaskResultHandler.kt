package unnamed

/**
 * 任务结果处理器
 *
 * 作为 (Int, String) -> Unit 回调，用于处理任务执行完成后的结果。
 * 该处理器负责更新 ViewModel 状态、发送任务事件，并根据结果码进行相应的处理。
 *
 * @param viewModel TalkViewModel 实例，用于更新状态和处理结果
 * @param task 当前任务事件对象
 * @param title 任务标题，用于设置任务结果的标题
 */
class TaskResultHandler(
    private val viewModel: TalkViewModel,
    private val task: ChatEvent,
    private val title: String
) : (Int, String) -> Unit {

    /**
     * 处理任务结果回调
     *
     * 根据不同的结果码进行相应的处理：
     * - 结果码 0：处理结果消息
     * - 结果码 -1：处理结果消息并上报 -1 事件
     *
     * @param code 结果状态码
     * @param message 结果消息内容
     */
    override fun invoke(code: Int, message: String) {
        // The loading state, title and event send happen for every code, before the code is
        // examined.
        viewModel.loading.setState(3)
        task.title = title
        viewModel.messageFlow.send(task)

        // Only 0 and -1 handle the message, and -1 also logs an event; every other code is
        // ignored.
        when (code) {
            0 -> viewModel.handleMessage(message)
            else -> when (code) {
                -1 -> {
                    viewModel.handleMessage(message)
                    EventLogger.report(-1)
                }
            }
        }
    }
}
