package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import kotlinx.coroutines.launch

/**
 * Deletes one chat line: on the server (type 2 = the user's line, 3 = a reply; group or role chat), then in the local
 * record, whose other half stays while it has text. A failed delete changes nothing locally; [onDone] runs either way.
 */
suspend fun deleteChatMessage(viewModel: TalkViewModel, message: ChatMessage, onDone: () -> Unit) {
    try {
        val type = if (message.isSend) 2 else 3
        if (viewModel.isGroup) ApiServiceHolder2.chatApi.deleteOneChat(message.id, type) else service.deleteOneChat(message.id, type)
        // The local cleanup runs on the app scope, not tied to the caller.
        AppScopes.appScope.launch {
            val dao = ChatDatabase.factory.forCurrentUser().talkDao()
            val record = dao.loadReactions(message.id) ?: return@launch
            if (message.isSend) record.question = "" else record.reply = ""
            if (record.question.isEmpty() && record.reply.isEmpty()) dao.loadMedia(message.id) else dao.sendMessage(record)
        }
    } catch (e: Throwable) {
        // failures are ignored; onDone still runs below
    }
    onDone()
}
