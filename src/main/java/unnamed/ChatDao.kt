package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tellevia.talky.db.talk.ChatModel
import kotlinx.coroutines.flow.Flow

/**
 * The chat mode chosen per bot (ChatModel table, keyed by bot_id).
 */
@Dao
interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatModel(item: ChatModel)

    /** Emits again on every change of the table, and null while the bot has no row. */
    @Query("SELECT * FROM ChatModel WHERE bot_id = ?")
    fun observeChatModel(botId: String): Flow<ChatModel?>

    @Query("SELECT * FROM ChatModel WHERE bot_id = ?")
    fun get(botId: String): ChatModel?
}
