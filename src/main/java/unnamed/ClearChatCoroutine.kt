package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.ChatModel
import com.tellevia.talky.db.talk.TalkType
import kotlinx.coroutines.delay

class ClearChatCoroutine(
    private val talkState2: TalkViewModel,
    private val model: TalkType
) {
    suspend fun run(): Any? {
        delay(1L)
        val db = ChatDatabase.factory.forCurrentUser()
        val dao = db.chatDao()
        val userId = talkState2.botId.toString()
        // The chat id is stored as a string. The DAO's result is returned as is.
        val chatModel = ChatModel(userId, model)
        return dao.insertChatModel(chatModel)
    }
}
