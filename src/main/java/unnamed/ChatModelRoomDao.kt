/*
 * Room DAO for ChatModel rows looked up by bot_id. Inserts go through ChatModelInsertAdapter's
 * INSERT OR REPLACE inside a suspending write transaction. Reads run the same single-row query in
 * two ways: as a Flow that re-runs when the ChatModel table changes, or as a blocking call. Both
 * read paths map the stored int mode back to a TalkType and give null when no row matches.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.db.talk.ChatModel
import com.tellevia.talky.db.talk.TalkType
import kotlinx.coroutines.flow.Flow

public class ChatModelRoomDao(
  private val __db: RoomDatabase,
) : ChatDao {
  private val __insertAdapterOfChatModel: EntityInsertAdapter<ChatModel> = ChatModelInsertAdapter()

  public override suspend fun insertChatModel(item: ChatModel) {
    // Runs the insert as writable (read-only false) and inside a transaction.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfChatModel.insert(_connection, item)
    }
  }

  public override fun observeChatModel(botId: String): Flow<ChatModel?> {
    val sql: String = "SELECT * FROM ChatModel WHERE bot_id = ?"
    // Only the ChatModel table is watched, so changes elsewhere don't re-emit; the false flag runs
    // the query outside a transaction.
    return createFlow(__db, false, arrayOf("ChatModel")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, botId)
        // Column indexes are found by name because the query selects *; a missing column throws.
        val _columnIndexOfBotId: Int = getColumnIndexOrThrow(_stmt, "bot_id")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _result: ChatModel?
        if (_stmt.step()) {
          // mode is stored as an int, and a value with no matching TalkType makes first() throw
          // NoSuchElementException.
          val _modeValue: Int = _stmt.getLong(_columnIndexOfMode).toInt()
          _result = ChatModel(
              botId = _stmt.getText(_columnIndexOfBotId),
              mode = TalkType.entries.first { it.code == _modeValue },
          )
        } else {
          // With no row for botId, the flow emits null instead of failing.
          _result = null
        }
        _result
      } finally {
        // The statement is closed even when binding, lookup or mapping throws.
        _stmt.close()
      }
    }
  }

  public override fun get(botId: String): ChatModel? {
    val _sql: String = "SELECT * FROM ChatModel WHERE bot_id = ?"
    // Read-only and outside a transaction; blocks the calling thread until the row is read.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, botId)
        val _columnIndexOfBotId: Int = getColumnIndexOrThrow(_stmt, "bot_id")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _result: ChatModel?
        if (_stmt.step()) {
          // Same mapping as observeChatModel: an int code with no matching TalkType makes first()
          // throw.
          val _modeValue: Int = _stmt.getLong(_columnIndexOfMode).toInt()
          _result = ChatModel(
              botId = _stmt.getText(_columnIndexOfBotId),
              mode = TalkType.entries.first { it.code == _modeValue },
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
