/*
 * Binds a RoleInfo to an INSERT OR REPLACE into RoleInfo, with one placeholder per column.
 * Booleans are stored as 1 or 0, and the three list fields are stored as JSON text.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.bean.Scenario
import com.tellevia.talky.db.role.RoleInfo
import com.tellevia.talky.moshi.MoshiHelper

class RoleInfoInsertAdapter : EntityInsertAdapter<RoleInfo>() {
    override fun createQuery(): String {
        // There are twenty-three columns and twenty-three placeholders, and the bind indexes below
        // follow this column order, so adding a column means updating both the query and bind.
        return "INSERT OR REPLACE INTO `RoleInfo` (`cache_id`,`avatar`,`id`,`intimacy_value`,`collect_num`,`can_get_image`,`scenario`,`name`,`card_num`,`personality`,`point`,`gender`,`is_collect`,`background_img`,`chat_mode`,`chat_name`,`chat_gender`,`chat_dec`,`user_name`,`user_id`,`tag_list`,`card_list`,`scenario_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: RoleInfo) {
        statement.bindText(1, entity.cacheId)
        statement.bindText(2, entity.avatar)
        // Numeric fields are widened to Long because SQLiteStatement binds integers only as 64-bit
        // values.
        statement.bindLong(3, entity.id.toLong())
        statement.bindLong(4, entity.intimacyValue.toLong())
        statement.bindLong(5, entity.collectNum.toLong())
        statement.bindLong(6, if (entity.canGetImage) 1L else 0)
        statement.bindText(7, entity.scenario)
        statement.bindText(8, entity.name)
        statement.bindLong(9, entity.cardNum.toLong())
        statement.bindText(10, entity.personality)
        statement.bindLong(11, entity.point.toLong())
        statement.bindLong(12, entity.gender.toLong())
        statement.bindLong(13, entity.isCollect.toLong())
        statement.bindText(14, entity.background)
        // hasChatMode fills the chat_mode column as 1 or 0.
        statement.bindLong(15, if (entity.hasChatMode) 1L else 0)
        statement.bindText(16, entity.chatName)
        statement.bindLong(17, entity.chatGender.toLong())
        statement.bindText(18, entity.chatDec)
        statement.bindText(19, entity.userName)
        statement.bindLong(20, entity.userId.toLong())
        // The tag list is encoded to a JSON array with Moshi. If encoding fails, the stack trace
        // is printed and the empty string is stored, so the insert itself still goes ahead.
        val _tmp = runCatching {
            val adapter = MoshiHelper.builder().build().adapter<List<String>>(StringListType().type)
            adapter.toJson(entity.roleTag)
        }
        _tmp.exceptionOrNull()?.printStackTrace()
        statement.bindText(21, _tmp.getOrDefault(""))
        // The card list goes through CardJsonKt's toJson, which stores "" when encoding fails.
        val _tmp2: String = entity.cards.toJson()
        statement.bindText(22, _tmp2)
        // The scenario list follows the same rule: JSON on success, and an empty string with a
        // printed stack trace on failure.
        val _tmp3 = runCatching {
            val adapter = MoshiHelper.builder().build().adapter<List<Scenario>>(ScenarioListType().type)
            adapter.toJson(entity.scenarioList)
        }
        _tmp3.exceptionOrNull()?.printStackTrace()
        val _tmp4: String = _tmp3.getOrDefault("")
        statement.bindText(23, _tmp4)
    }
}
