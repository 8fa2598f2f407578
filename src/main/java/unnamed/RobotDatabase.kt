/*
 * Room data access for MakeRobot drafts, built on the given RoomDatabase. Writes go through the
 * insert adapter inside a write transaction, and single-row reads run read-only. The draft list is
 * served as a paging source. The Flow read is tied to the MakeRobot table name, so it re-emits
 * whenever that table changes, not only when the requested row does.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.db.MakeRobot
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the MakeRobot drafts; the queries run through the Function1 classes beside it.
 */
@Suppress("UNCHECKED_CAST")
class RobotDatabase(@JvmField val database: RoomDatabase) : RobotDao {
    @JvmField
    val insertAdapter: EntityInsertAdapter<MakeRobot> = object : EntityInsertAdapter<MakeRobot>() {
        // A new draft (id 0) gets the next id; a saved one replaces its row.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `MakeRobot` (`id`,`nick_name`,`avatar`,`gender`,`nsfw`,`public`,`category`,`introduction`,`search_tag`,`description`,`scenario`,`first_message`,`chat_example`,`card_list`,`create_id`,`bot_id`,`status`,`statusReply`,`hide`,`create_time`,`scenario_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // The parameter indices match the createQuery column list one to one, so adding a column
        // means changing both together. Booleans are stored as 1 or 0, and the three list fields
        // are stored as JSON text.
        override fun bind(statement: SQLiteStatement, entity: MakeRobot) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.nickName)
            statement.bindText(3, entity.avatar)
            statement.bindLong(4, entity.gender.toLong())
            statement.bindLong(5, if (entity.nsfw) 1L else 0L)
            statement.bindLong(6, if (entity.public) 1L else 0L)
            statement.bindLong(7, entity.category.toLong())
            statement.bindText(8, entity.introduction)
            statement.bindText(9, SearchTagConverter.toJson(entity.keywords))
            statement.bindText(10, entity.description)
            statement.bindText(11, entity.scenario)
            statement.bindText(12, entity.firstMessage)
            statement.bindText(13, entity.chatExample)
            statement.bindText(14, MakeCardListConverter.toJson(entity.cards))
            statement.bindLong(15, entity.createId.toLong())
            statement.bindLong(16, entity.botId.toLong())
            statement.bindLong(17, entity.status.toLong())
            statement.bindText(18, entity.statusReply)
            statement.bindLong(19, if (entity.hide) 1L else 0L)
            statement.bindLong(20, entity.createTime)
            statement.bindText(21, ScenarioListConverter.toJson(entity.scenarioList))
        }
    }

    /**
     * Runs outside a transaction. The untyped result of createFlow is cast here.
     */
    override fun get(id: Int): Flow<MakeRobot?> =
        createFlow(database, false, arrayOf("MakeRobot"), MakeRobotQuery(id, this)) as Flow<MakeRobot?>

    override fun getAll(): PagingSource<Int, MakeRobot> =
        RawQueryPagingSource(RoomRawQuery("SELECT * FROM MakeRobot"), this, database, arrayOf("MakeRobot"))

    /**
     * Runs as a write (not read-only) inside a transaction, and the value the block returns is
     * cast to Long.
     */
    override suspend fun insertRobot(robot: MakeRobot): Long =
        performSuspending(database, false, true, InsertRobotTransaction(this, robot)) as Long

    /**
     * Unlike insertRobot, this is read-only and runs without a transaction; a null block result
     * gives null.
     */
    override suspend fun loadRobot(id: Int): MakeRobot? =
        performSuspending(database, true, false, MakeRobotQuery(id, this)) as MakeRobot?

    override suspend fun deleteRoom(id: Int) {
        // Runs as a write inside a transaction, and its result is discarded.
        performSuspending(database, false, true, MakeRobotDeleter(id))
    }
}
