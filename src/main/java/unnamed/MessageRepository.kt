package unnamed

import com.tellevia.talky.db.talk.TalkMessage

/**
 * Every operation suspends and returns an untyped result. loadPage takes a chat id plus page
 * number and page size.
 */
interface MessageRepository {
    suspend fun saveMessages(messages: List<*>): Any?
    suspend fun loadConversation(id: Int): Any?
    suspend fun loadHistory(id: Int): Any?
    suspend fun sendMessage(message: TalkMessage): Any?
    suspend fun loadDrafts(id: Int): Any?
    suspend fun loadSettings(id: Int): Any?
    suspend fun loadMedia(id: Int): Any?
    suspend fun loadStickers(id: Int): Any?
    suspend fun loadReactions(id: Int): Any?
    suspend fun loadPage(chatId: Int, page: Int, pageSize: Int): Any?
    suspend fun deleteMessages(id: Int): Any?
}
