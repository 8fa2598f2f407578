package unnamed

/**
 * Asks for a new reply to the record of [message] (its server id) and streams it into the same row; on failure
 * the row gets its old text back.
 */
class RegenerateTask(
    private val token: RequestToken,
    private val message: ChatMessage,
    private val viewModel: TalkViewModel,
    private val oldText: String,
    private val previous: ChatMessage?,
) : suspend (CallbackCoroutine<Unit>) -> Unit {
    override suspend fun invoke(job: CallbackCoroutine<Unit>) {
        val params = ChatStreamClient.buildRequestParams(
            viewModel.botId, viewModel.isGroup, getSceneIdAt(viewModel.botId), message.id, message.roleId,
            previous?.content.orEmpty(), true
        )
        val loading = LoadingMessage(message.id, message.roleId)
        if (!viewModel.streamReply("chat/regenerate", params, token, message, loading)) {
            message.content = oldText
            message.completed = true
            viewModel.messageBus.post(message)
        }
    }
}
