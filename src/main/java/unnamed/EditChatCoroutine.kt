package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditChatCoroutine(
    private val viewModel: TalkViewModel,
    private val chat: ChatEvent,
    private val newText: String
) {
    /**
     * The server edit runs first. If it throws, the local text, the database row and
     * chatUpdateFlow are left unchanged.
     */
    suspend fun run() {
        // useRobotApi chooses the endpoint; both are sent the same chat id and new text.
        if (!viewModel.useRobotApi) {
            ApiClients.primaryApi.editChat(chat.chatId, newText)
        } else {
            ApiServiceHolder2.chatApi.editOneChat(chat.chatId, newText)
        }
        chat.text = newText
        val chatId = chat.chatId
        val handler = GroupExitOrMessageHandler(newText, 1)
        // The database update runs in a separate coroutine that is not awaited. chatUpdateFlow may
        // therefore emit before the row is written.
        CoroutineScope(Dispatchers.IO).launch {
            TalkMessageDB.singleHolder
                .roomDao
                .updateMessage(chatId, handler)
        }
        MessageFragment.messageFlow
        viewModel.chatUpdateFlow.emit(chat)
    }
}
