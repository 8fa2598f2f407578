package unnamed

import com.tellevia.talky.db.talk.TalkMessage

/**
 * The TalkMessage DAO. Every operation suspends. Writes replace a row with the same primary_id.
 */
interface MessageRepository {
    suspend fun saveMessages(messages: List<TalkMessage>)
    suspend fun sendMessage(message: TalkMessage)
    /** The message with this id, or null. */
    suspend fun loadReactions(id: Int): TalkMessage?
    /** The bot's first message still waiting for its server id (negative id), or null. */
    suspend fun loadDrafts(botId: Int): TalkMessage?
    /** Deletes the message with this id. */
    suspend fun loadMedia(id: Int)
    /** Deletes every message of the bot. */
    suspend fun loadStickers(botId: Int)
    /** Up to ten messages of the bot and scenario older than beforeId, newest first. */
    suspend fun loadPage(botId: Int, beforeId: Int, scenarioId: Int): List<TalkMessage>
    /** Applies [action] to the stored message with this id and writes it back; no row, no write. */
    suspend fun update(id: Int, action: (TalkMessage) -> Unit) {
        UpdateMessageSuspend(id, action).launchInBackground()
    }
}
