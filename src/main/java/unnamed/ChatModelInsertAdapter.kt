package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.db.talk.ChatModel

class ChatModelInsertAdapter : EntityInsertAdapter<ChatModel>() {
  /**
   * On a key conflict, the existing row is replaced instead of the insert failing.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `ChatModel` (`bot_id`,`mode`) VALUES (?,?)"

  public override fun bind(statement: SQLiteStatement, entity: ChatModel) {
    statement.bindText(1, entity.botId)
    // mode is stored as its int value, the same value the DAO maps back to a TalkType.
    statement.bindLong(2, entity.mode.code.toLong())
  }
}
