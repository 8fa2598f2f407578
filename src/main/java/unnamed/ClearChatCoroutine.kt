package unnamed

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.ChatModel
import com.tellevia.talky.db.talk.TalkType

class ClearChatCoroutine(
    private val talkState2: ChatState,
    private val model: TalkType
) {
    suspend fun run(): Any? {
        Coroutines.delay(1L)
        val db = ChatDatabase.ChatDatabaseFactory.forCurrentUser(ChatDatabase.factory)
        val dao = db.chatDao()
        val userId = talkState2.userId.toString()
        // The user id is stored as a string. The DAO's result is returned as is.
        val chatModel = ChatModel(userId, model)
        return dao.save(chatModel)
    }
}
