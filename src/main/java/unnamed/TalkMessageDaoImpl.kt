/*
 * Stores and reads chat messages in the TalkMessage table through Room's suspending connection
 * API. Every write runs through performSuspending as not read-only and inside a transaction, and
 * every read runs read-only without one. insertAdapter turns an entity into the fourteen bound
 * columns, the inline queries prepare, bind, step and close their own statement, and the other
 * calls hand the connection to the query and delete classes named in them.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.db.talk.TalkMessage

/**
 * Room DAO of the TalkMessage table (key primary_id); the queries run through the Function1 classes beside it.
 */
class TalkMessageDaoImpl(private val __db: RoomDatabase) : MessageRepository {
    @JvmField
    val insertAdapter: EntityInsertAdapter<TalkMessage> = object : EntityInsertAdapter<TalkMessage>() {
        // OR REPLACE means a message whose primary_id is already stored overwrites that row, so
        // saving the same message twice keeps one copy; the placeholder order here fixes the
        // indexes bind uses.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `TalkMessage` (`primary_id`,`id`,`card_id`,`bot_id`,`question`,`reply`,`type`,`unlock`,`point`,`intimacy_value`,`surplus`,`role_id`,`role_group_id`,`scenario_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: TalkMessage) {
            statement.bindText(1, entity.primaryId)
            statement.bindLong(2, entity.id.toLong())
            statement.bindLong(3, entity.cardId.toLong())
            statement.bindLong(4, entity.botId.toLong())
            statement.bindText(5, entity.question)
            statement.bindText(6, entity.reply)
            statement.bindLong(7, entity.type.toLong())
            // SQLite has no boolean column, so unlock is stored as 1 or 0 and read back as true
            // for any non-zero value.
            statement.bindLong(8, if (entity.unlock) 1L else 0L)
            statement.bindLong(9, entity.point.toLong())
            statement.bindLong(10, entity.intimacy.toLong())
            statement.bindLong(11, entity.surplus.toLong())
            statement.bindLong(12, entity.roleId.toLong())
            statement.bindLong(13, entity.roleGroupId.toLong())
            statement.bindLong(14, entity.scenarioId.toLong())
        }
    }

    /**
     * Runs as a write inside a transaction; the listed messages go to InsertConnectionAction
     * together with this DAO.
     */
    override suspend fun saveMessages(messages: List<TalkMessage>) {
        performSuspending(__db, false, true, InsertConnectionAction(this, messages))
    }

    override suspend fun sendMessage(message: TalkMessage) {
        performSuspending(__db, false, true, InsertMessageFunction(this, message))
    }

    /**
     * id is not the key column, so limit 1 returns a single row even if several share the id; an
     * id with no row gives null rather than an exception.
     */
    override suspend fun loadReactions(id: Int): TalkMessage? = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("select * from TalkMessage where id=? limit 1")
        try {
            _stmt.bindLong(1, id.toLong())
            if (_stmt.step()) {
                // Columns are found by name, so the order in which select * returns them does not
                // matter, but a missing column throws.
                TalkMessage(
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "primary_id")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "card_id")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "bot_id")).toInt(),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "question")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "reply")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "type")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "unlock")) != 0L,
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "point")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "intimacy_value")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "surplus")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "role_id")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "role_group_id")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "scenario_id")).toInt(),
                )
            } else {
                null
            }
        } finally {
            // Closing in finally frees the statement on every path, including a thrown error.
            _stmt.close()
        }
    }

    override suspend fun loadDrafts(botId: Int): TalkMessage? =
        performSuspending(__db, true, false, NegativeIdMessageQuery(botId)) as TalkMessage?

    override suspend fun loadMedia(id: Int) {
        performSuspending(__db, false, true, TalkMessageDeleter(id))
    }

    override suspend fun loadStickers(botId: Int) {
        // Removes every message stored under that bot_id; when none match, step changes nothing
        // and no error follows.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("delete from TalkMessage where bot_id=?")
            try {
                _stmt.bindLong(1, botId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The query class's result is cast to the message list without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadPage(botId: Int, beforeId: Int, scenarioId: Int): List<TalkMessage> =
        performSuspending(__db, true, false, TalkMessageQuery(botId, scenarioId, beforeId)) as List<TalkMessage>
}
