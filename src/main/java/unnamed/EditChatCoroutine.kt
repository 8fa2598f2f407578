package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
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
     * messageFlow are left unchanged.
     */
    suspend fun run() {
        // isGroup chooses the endpoint; both are sent the same chat id and new text.
        if (!viewModel.isGroup) {
            ApiClients.primaryApi.editChat(chat.id, newText)
        } else {
            ApiServiceHolder2.chatApi.editOneChat(chat.id, newText)
        }
        chat.content = newText
        val chatId = chat.id
        val handler = GroupExitOrMessageHandler(newText, 1)
        // The database update runs in a separate coroutine that is not awaited. messageFlow may
        // therefore emit before the row is written.
        CoroutineScope(Dispatchers.IO).launch {
            ChatDatabase.factory.forCurrentUser()
                .talkDao()
                .update(chatId, handler)
        }
        MessageFragment.requestRefresh()
        viewModel.messageFlow.emit(chat)
    }
}
