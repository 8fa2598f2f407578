package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the role (bot/get_chat_image) or the group (bot/chat_group/image/get) for a photo in the chat. The new record is
 * stored and its image row added to the list; "no new photos" arrives as the request's error.
 */
class LoadImageTask(private val viewModel: TalkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val talk = if (viewModel.isGroup) ApiServiceHolder2.chatApi.getImageOfChat(viewModel.botId)?.data
        else service.getChatImage(viewModel.botId, getSceneIdAt(viewModel.botId)).data
        talk ?: return
        ChatDatabase.factory.forCurrentUser().talkDao().saveMessages(listOf(talk))
        talk.replyMessage()?.let { viewModel.messageBus.post(it) }
    }
}
