package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail
import kotlin.jvm.internal.Ref

/** Identifies the newest send or regenerate; pieces of an older stream are dropped. */
class RequestToken

/**
 * Sends the user's text and streams the reply into [reply], which takes the place of the [loading] row (same id).
 * In a group each further answering role gets a row of its own. The records the server stored are saved locally
 * once the stream ends.
 */
class SendMessageTask(
    private val token: RequestToken,
    private val viewModel: TalkViewModel,
    private val text: String,
    private val roleRef: Ref.ObjectRef<GroupRolesDetail?>,
    private val reply: ChatMessage,
    private val message: ChatMessage,
    private val loading: LoadingMessage,
) : suspend (CallbackCoroutine<Unit>) -> Unit {
    override suspend fun invoke(job: CallbackCoroutine<Unit>) {
        val params = ChatStreamClient.buildRequestParams(
            viewModel.botId, viewModel.isGroup, getSceneIdAt(viewModel.botId), 0, roleRef.element?.id ?: 0, text, false
        )
        if (!viewModel.streamReply("chat/send", params, token, reply, loading)) {
            message.failed = true
            viewModel.messageBus.post(message)
        }
    }
}

/**
 * Runs one stream into [reply]; false when the server answered an error (shown as a toast) or the connection
 * failed. A successful stream ends with the server's stored state (last_chat) saved and the list reloaded.
 */
internal suspend fun TalkViewModel.streamReply(
    path: String, params: Map<String, Any>, token: RequestToken, reply: ChatMessage, loading: LoadingMessage,
): Boolean {
    val rows = LinkedHashMap<Int, ChatMessage>()
    var error: String? = null
    var ended = false
    val client = ChatStreamClient(path, params)
    client.onMessage = { chatId, roleId, piece ->
        if (requestToken === token) {
            val row = rows.getOrPut(chatId) { if (rows.isEmpty()) reply else ChatMessage(reply.id - rows.size, null, roleId) }
            row.content += piece
            row.completed = false
            messageBus.post(row)
        }
    }
    client.onEnd = { ended = true }
    client.onError = { code, text ->
        error = text
        if (code == -1) EventLogger.report(-1)
    }
    isReplying = true
    streamClient = client
    try {
        client.start()
    } finally {
        isReplying = false
        streamClient = null
    }
    rows.values.forEach { it.completed = true }
    if (!ended || error != null) {
        // The loading row goes away; the reply keeps whatever text arrived.
        pendingItem = loading
        messageBus.post(loading)
        error?.let { toastFlow.tryEmit(it) }
        return false
    }
    sendMessage(rows.keys.lastOrNull() ?: 0, false, reply)
    startMessageObserver()
    return true
}
