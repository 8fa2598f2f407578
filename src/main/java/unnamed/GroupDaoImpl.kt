/*
 * Implements GroupDao for the group_build table on the given RoomDatabase. Saves bind every
 * GroupCreate field in column order, and the list fields are stored as JSON text through
 * listToJson. Reads prepare a statement, map the first row back by column name with jsonToList,
 * and always close the statement. Writes run inside a transaction, and the read runs read-only.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.bean.group.Image
import com.tellevia.talky.bean.group.OpeningGuests
import com.tellevia.talky.bean.group.RelationParams
import com.tellevia.talky.db.group.generate.GroupCreate

/**
 * Room DAO of group_build; the list columns hold JSON text.
 */
class GroupDaoImpl(private val __db: RoomDatabase) : GroupDao {
    /**
     * Built once and reused for every save.
     */
    private val __insertAdapterOfGroupCreate = object : EntityInsertAdapter<GroupCreate>() {
        // A row that conflicts on a key is replaced, not rejected.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `group_build` (`role_group_id`,`group_name`,`describe`,`background`,`relationship`,`category`,`group_avatar`,`is_public`,`nsfw`,`create_type`,`opening_guests`,`image_list`,`roles_detail`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Indexes start at 1 and must follow the column list in createQuery. The background column
        // takes scenario.
        override fun bind(statement: SQLiteStatement, entity: GroupCreate) {
            statement.bindLong(1, entity.groupId.toLong())
            statement.bindText(2, entity.groupName)
            statement.bindText(3, entity.describe)
            statement.bindText(4, entity.scenario)
            statement.bindText(5, listToJson(entity.relationship, RelationParams::class.java))
            statement.bindLong(6, entity.category.toLong())
            statement.bindText(7, entity.groupAvatar)
            // The boolean is stored as 1 or 0, and fetchDetail reads any nonzero value as true.
            statement.bindLong(8, if (entity.isPublic) 1L else 0L)
            statement.bindLong(9, entity.nsfw.toLong())
            statement.bindLong(10, entity.createType.toLong())
            // Each list is written as JSON text and must be read back with the same element class.
            statement.bindText(11, listToJson(entity.openingGuests, OpeningGuests::class.java))
            statement.bindText(12, listToJson(entity.imageList, Image::class.java))
            statement.bindText(13, listToJson(entity.rolesDetail, GroupRolesDetail::class.java))
            statement.bindLong(14, entity.createTime)
        }
    }

    override suspend fun updateGroup(group: GroupCreate) {
        // Arguments are the database, not read-only, and in a transaction.
        performSuspending(__db, false, true) { _connection -> __insertAdapterOfGroupCreate.insert(_connection, group) }
    }

    /**
     * Read-only with no transaction. An unknown id gives null instead of throwing.
     */
    override suspend fun fetchDetail(id: Int): GroupCreate? = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM group_build WHERE role_group_id = ?")
        try {
            _stmt.bindLong(1, id.toLong())
            // Only the first matching row is read.
            if (_stmt.step()) {
                // Arguments are positional in GroupCreate's constructor order. Each column is
                // found by name, and a missing column throws.
                GroupCreate(
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "role_group_id")).toInt(),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "group_name")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "describe")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "background")),
                    jsonToList(_stmt.getText(getColumnIndexOrThrow(_stmt, "relationship")), RelationParams::class.java),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "category")).toInt(),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "group_avatar")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_public")) != 0L,
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "nsfw")).toInt(),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "create_type")).toInt(),
                    jsonToList(_stmt.getText(getColumnIndexOrThrow(_stmt, "opening_guests")), OpeningGuests::class.java),
                    jsonToList(_stmt.getText(getColumnIndexOrThrow(_stmt, "image_list")), Image::class.java),
                    jsonToList(_stmt.getText(getColumnIndexOrThrow(_stmt, "roles_detail")), GroupRolesDetail::class.java),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "create_time")),
                )
            } else {
                null
            }
        } finally {
            // Closes the statement whether the mapping succeeds or throws.
            _stmt.close()
        }
    }

    override suspend fun fetchPage(id: Int) {
        // Runs in a write transaction. An id with no row deletes nothing and raises no error.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM group_build WHERE role_group_id = ?")
            try {
                _stmt.bindLong(1, id.toLong())
                // The result of step is ignored, because a DELETE returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
