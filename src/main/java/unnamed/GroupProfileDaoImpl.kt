/*
 * Room data-access code that stores one group profile per row of the group_info table and reads it
 * back by cache_id. Writes go through an insert adapter built once in init. It binds 30 columns
 * and turns the role list and the card list into JSON text. Reads run SELECT * and rebuild a
 * GroupProfile from the same 30 columns, decoding those JSON columns again. Profiles can be read
 * as a Flow that re-queries whenever group_info changes, or by a one-shot suspending fetch, and a
 * blocking query measures the card_list text. The insert's column order, its bind indexes and the
 * read indexes must stay in step.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tellevia.talky.bean.Card
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.moshi.MoshiHelper
import kotlinx.coroutines.flow.Flow

public class GroupProfileDaoImpl(
    __db: RoomDatabase,
) : GroupProfileRepository {
    private val __db: RoomDatabase

    /**
     * Built once and reused by every saveGroupProfile call. Its query and bind order set the
     * column layout that both read methods depend on.
     */
    private val __insertAdapterOfGroupProfile: EntityInsertAdapter<GroupProfile>

    init {
        this.__db = __db
        this.__insertAdapterOfGroupProfile = object : EntityInsertAdapter<GroupProfile>() {
            // INSERT OR REPLACE: if a new row clashes with an existing one on a primary key or
            // unique constraint, the old row is deleted and the new one takes its place, so saving
            // a profile again overwrites it instead of failing. The 30 placeholders map in order
            // to bind indexes 1 through 30.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `group_info` (`cache_id`,`avatar`,`group_name`,`group_avatar`,`describe`,`cover_image`,`create_type`,`id`,`intimacy_value`,`can_get_image`,`scenario`,`name`,`card_num`,`personality`,`point`,`gender`,`is_collect`,`collect_num`,`background`,`background_img`,`chat_name`,`is_public`,`chat_gender`,`chat_dec`,`category`,`creator_id`,`creator_name`,`tag_list`,`roles_detail`,`card_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Bind indexes are 1-based and follow the column list in the query. The read paths use
            // 0-based indexes, so column N here is index N-1 there: cache_id is 1 here and 0 in
            // fetchGroupProfile.
            protected override fun bind(statement: SQLiteStatement, entity: GroupProfile) {
                statement.bindText(1, entity.cacheId)
                statement.bindText(2, entity.avatar)
                statement.bindText(3, entity.groupName)
                statement.bindText(4, entity.groupAvatar)
                statement.bindText(5, entity.describe)
                statement.bindText(6, entity.coverImage)
                statement.bindLong(7, entity.createType.toLong())
                statement.bindLong(8, entity.id.toLong())
                statement.bindLong(9, entity.intimacyValue.toLong())
                // Booleans are stored as 1 or 0. The read paths turn any nonzero value back into
                // true, so a stored 1 reads as true and 0 as false.
                val _tmp: Int = if (entity.canGetImage) 1 else 0
                statement.bindLong(10, _tmp.toLong())
                statement.bindText(11, entity.scenario)
                statement.bindText(12, entity.name)
                statement.bindLong(13, entity.cardNum.toLong())
                statement.bindText(14, entity.personality)
                statement.bindLong(15, entity.point.toLong())
                statement.bindLong(16, entity.gender.toLong())
                statement.bindLong(17, entity.isCollect.toLong())
                statement.bindLong(18, entity.collectNum.toLong())
                statement.bindText(19, entity.background)
                statement.bindText(20, entity.backgroundImage)
                statement.bindText(21, entity.chatName)
                val _tmp_1: Int = if (entity.isPublic) 1 else 0
                statement.bindLong(22, _tmp_1.toLong())
                statement.bindLong(23, entity.chatGender.toLong())
                statement.bindText(24, entity.chatDec)
                statement.bindLong(25, entity.category.toLong())
                statement.bindLong(26, entity.creatorId.toLong())
                statement.bindText(27, entity.creatorName)
                // The tag_list column is filled from roleTag and read back as the 28th
                // GroupProfile constructor argument.
                statement.bindText(28, entity.roleTag)
                val _tmp_2: List<GroupRolesDetail> = entity.rolesDetail
                // The role list is serialized with a Moshi instance built on each bind. If any
                // Throwable is thrown, the stack trace is printed and null is returned, so the
                // column receives an empty string instead of the insert failing.
                val _tmp_3: String? = try {
                    val moshi = MoshiHelper.builder().build()
                    // GroupRolesListType supplies the List<GroupRolesDetail> type that Moshi needs
                    // to pick an adapter for the whole list.
                    val adapter = moshi.adapter<List<GroupRolesDetail>>(GroupRolesListType().type)
                    adapter.toJson(_tmp_2)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                statement.bindText(29, _tmp_3 ?: "")
                // Cards are stored as the text that toJson returns. Both read paths decode this
                // column with carsFromJson.
                statement.bindText(30, entity.cards.toJson())
            }
        }
    }

/**
 * Emits the profile whose cache_id matches, or null when no row matches. It emits again each time
 * Room sees group_info change, and each re-run prepares a fresh statement.
 */
override fun observeGroupProfile(groupId: String): Flow<GroupProfile?> {
  val _sql: String = "SELECT * FROM group_info WHERE cache_id = ? LIMIT 1"
  // false runs the block outside a transaction. The table array names what Room watches for
  // invalidation, so writes through saveGroupProfile trigger a new emission.
  return createFlow(__db, false, arrayOf("group_info")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      // Indexes are looked up by column name here, so a missing column throws instead of silently
      // reading the wrong data.
      val _columnIndexOfCacheId: Int = getColumnIndexOrThrow(_stmt, "cache_id")
      val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
      val _columnIndexOfGroupName: Int = getColumnIndexOrThrow(_stmt, "group_name")
      val _columnIndexOfGroupAvatar: Int = getColumnIndexOrThrow(_stmt, "group_avatar")
      val _columnIndexOfDescribe: Int = getColumnIndexOrThrow(_stmt, "describe")
      val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "cover_image")
      val _columnIndexOfCreateType: Int = getColumnIndexOrThrow(_stmt, "create_type")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIntimacyValue: Int = getColumnIndexOrThrow(_stmt, "intimacy_value")
      val _columnIndexOfCanGetImage: Int = getColumnIndexOrThrow(_stmt, "can_get_image")
      val _columnIndexOfScenario: Int = getColumnIndexOrThrow(_stmt, "scenario")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCardNum: Int = getColumnIndexOrThrow(_stmt, "card_num")
      val _columnIndexOfPersonality: Int = getColumnIndexOrThrow(_stmt, "personality")
      val _columnIndexOfPoint: Int = getColumnIndexOrThrow(_stmt, "point")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfIsCollect: Int = getColumnIndexOrThrow(_stmt, "is_collect")
      val _columnIndexOfCollectNum: Int = getColumnIndexOrThrow(_stmt, "collect_num")
      val _columnIndexOfBackground: Int = getColumnIndexOrThrow(_stmt, "background")
      val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "background_img")
      val _columnIndexOfChatName: Int = getColumnIndexOrThrow(_stmt, "chat_name")
      val _columnIndexOfIsPublic: Int = getColumnIndexOrThrow(_stmt, "is_public")
      val _columnIndexOfChatGender: Int = getColumnIndexOrThrow(_stmt, "chat_gender")
      val _columnIndexOfChatDec: Int = getColumnIndexOrThrow(_stmt, "chat_dec")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creator_id")
      val _columnIndexOfCreatorName: Int = getColumnIndexOrThrow(_stmt, "creator_name")
      val _columnIndexOfTagList: Int = getColumnIndexOrThrow(_stmt, "tag_list")
      val _columnIndexOfRolesDetail: Int = getColumnIndexOrThrow(_stmt, "roles_detail")
      val _columnIndexOfCards: Int = getColumnIndexOrThrow(_stmt, "card_list")
      val _result: GroupProfile?
      if (_stmt.step()) {
        val _tmpCacheId: String
        _tmpCacheId = _stmt.getText(_columnIndexOfCacheId)
        val _tmpAvatar: String
        _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
        val _tmpGroupName: String
        _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
        val _tmpGroupAvatar: String
        _tmpGroupAvatar = _stmt.getText(_columnIndexOfGroupAvatar)
        val _tmpDescribe: String
        _tmpDescribe = _stmt.getText(_columnIndexOfDescribe)
        val _tmpCoverImage: String
        _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
        val _tmpCreateType: Int
        // Integer columns come back as Long and are narrowed with toInt(), the reverse of the
        // toLong() widening used on insert.
        _tmpCreateType = _stmt.getLong(_columnIndexOfCreateType).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpIntimacyValue: Int
        _tmpIntimacyValue = _stmt.getLong(_columnIndexOfIntimacyValue).toInt()
        val _tmpCanGetImage: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfCanGetImage).toInt()
        _tmpCanGetImage = _tmp != 0
        val _tmpScenario: String
        _tmpScenario = _stmt.getText(_columnIndexOfScenario)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCardNum: Int
        _tmpCardNum = _stmt.getLong(_columnIndexOfCardNum).toInt()
        val _tmpPersonality: String
        _tmpPersonality = _stmt.getText(_columnIndexOfPersonality)
        val _tmpPoint: Int
        _tmpPoint = _stmt.getLong(_columnIndexOfPoint).toInt()
        val _tmpGender: Int
        _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
        val _tmpIsCollect: Int
        _tmpIsCollect = _stmt.getLong(_columnIndexOfIsCollect).toInt()
        val _tmpCollectNum: Int
        _tmpCollectNum = _stmt.getLong(_columnIndexOfCollectNum).toInt()
        val _tmpBackground: String
        _tmpBackground = _stmt.getText(_columnIndexOfBackground)
        val _tmpBackgroundImage: String
        _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
        val _tmpChatName: String
        _tmpChatName = _stmt.getText(_columnIndexOfChatName)
        val _tmpIsPublic: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPublic).toInt()
        _tmpIsPublic = _tmp_1 != 0
        val _tmpChatGender: Int
        _tmpChatGender = _stmt.getLong(_columnIndexOfChatGender).toInt()
        val _tmpChatDec: String
        _tmpChatDec = _stmt.getText(_columnIndexOfChatDec)
        val _tmpCategory: Int
        _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
        val _tmpCreatorId: Int
        _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
        val _tmpCreatorName: String
        _tmpCreatorName = _stmt.getText(_columnIndexOfCreatorName)
        val _tmpTagList: String
        _tmpTagList = _stmt.getText(_columnIndexOfTagList)
        val _tmpRolesDetail: List<GroupRolesDetail>
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfRolesDetail)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfRolesDetail)
        }
        _tmpRolesDetail = fromJson(_tmp_2)
        val _tmpCards: List<Card>
        val _tmp_4: String
        _tmp_4 = _stmt.getText(_columnIndexOfCards)
        _tmpCards = _tmp_4.carsFromJson()
        // Arguments are passed by position in table column order. Reordering GroupProfile's
        // parameters needs matching changes here and in fetchGroupProfile.
        _result = GroupProfile(_tmpCacheId,_tmpAvatar,_tmpGroupName,_tmpGroupAvatar,_tmpDescribe,_tmpCoverImage,_tmpCreateType,_tmpId,_tmpIntimacyValue,_tmpCanGetImage,_tmpScenario,_tmpName,_tmpCardNum,_tmpPersonality,_tmpPoint,_tmpGender,_tmpIsCollect,_tmpCollectNum,_tmpBackground,_tmpBackgroundImage,_tmpChatName,_tmpIsPublic,_tmpChatGender,_tmpChatDec,_tmpCategory,_tmpCreatorId,_tmpCreatorName,_tmpTagList,_tmpRolesDetail,_tmpCards)
      } else {
        _result = null
      }
      _result
    } finally {
      // finally closes the statement whether mapping succeeds or throws. In the Flow this happens
      // once per re-query.
      _stmt.close()
    }
  }
}

/**
 * Runs synchronously on the calling thread as a read-only query outside a transaction. It returns
 * 0 when no row has this cache_id.
 */
override fun getMemberCount(groupId: String): Int {
  // The SQL measures how much shorter card_list gets once every '"cache_id":' substring is
  // removed, so the value grows with the number of card entries that carry that key.
  val _sql: String = "SELECT LENGTH(card_list) - LENGTH(REPLACE(card_list, '\"cache_id\":', '')) FROM group_info WHERE cache_id = ? LIMIT 1"
  return performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        // Column 0 is the single computed expression in the select list.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }
}

/**
 * Suspends until the insert finishes. The work runs as a write (not read-only) inside a
 * transaction, and any conflicting row is replaced.
 */
override suspend fun saveGroupProfile(group: GroupProfile): Unit = performSuspending(__db, false, true) { _connection ->
  __insertAdapterOfGroupProfile.insert(_connection, group)
}

/**
 * One-shot form of observeGroupProfile: the same query and row mapping, run once as a read-only
 * suspending call outside a transaction. It returns null when no row matches.
 */
override suspend fun fetchGroupProfile(groupId: String): GroupProfile? {
  val _sql: String = "SELECT * FROM group_info WHERE cache_id = ? LIMIT 1"
  return performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      // Indexes are fixed rather than looked up by name. They rely on SELECT * returning columns
      // in the insert's column order, from cache_id at 0 to card_list at 29, so adding or moving a
      // column in group_info shifts every index after it.
      val _columnIndexOfCacheId: Int = 0
      val _columnIndexOfAvatar: Int = 1
      val _columnIndexOfGroupName: Int = 2
      val _columnIndexOfGroupAvatar: Int = 3
      val _columnIndexOfDescribe: Int = 4
      val _columnIndexOfCoverImage: Int = 5
      val _columnIndexOfCreateType: Int = 6
      val _columnIndexOfId: Int = 7
      val _columnIndexOfIntimacyValue: Int = 8
      val _columnIndexOfCanGetImage: Int = 9
      val _columnIndexOfScenario: Int = 10
      val _columnIndexOfName: Int = 11
      val _columnIndexOfCardNum: Int = 12
      val _columnIndexOfPersonality: Int = 13
      val _columnIndexOfPoint: Int = 14
      val _columnIndexOfGender: Int = 15
      val _columnIndexOfIsCollect: Int = 16
      val _columnIndexOfCollectNum: Int = 17
      val _columnIndexOfBackground: Int = 18
      val _columnIndexOfBackgroundImage: Int = 19
      val _columnIndexOfChatName: Int = 20
      val _columnIndexOfIsPublic: Int = 21
      val _columnIndexOfChatGender: Int = 22
      val _columnIndexOfChatDec: Int = 23
      val _columnIndexOfCategory: Int = 24
      val _columnIndexOfCreatorId: Int = 25
      val _columnIndexOfCreatorName: Int = 26
      val _columnIndexOfTagList: Int = 27
      val _columnIndexOfRolesDetail: Int = 28
      val _columnIndexOfCards: Int = 29
      val _result: GroupProfile?
      if (_stmt.step()) {
        val _tmpCacheId: String
        _tmpCacheId = _stmt.getText(_columnIndexOfCacheId)
        val _tmpAvatar: String
        _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
        val _tmpGroupName: String
        _tmpGroupName = _stmt.getText(_columnIndexOfGroupName)
        val _tmpGroupAvatar: String
        _tmpGroupAvatar = _stmt.getText(_columnIndexOfGroupAvatar)
        val _tmpDescribe: String
        _tmpDescribe = _stmt.getText(_columnIndexOfDescribe)
        val _tmpCoverImage: String
        _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
        val _tmpCreateType: Int
        _tmpCreateType = _stmt.getLong(_columnIndexOfCreateType).toInt()
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpIntimacyValue: Int
        _tmpIntimacyValue = _stmt.getLong(_columnIndexOfIntimacyValue).toInt()
        val _tmpCanGetImage: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfCanGetImage).toInt()
        _tmpCanGetImage = _tmp != 0
        val _tmpScenario: String
        _tmpScenario = _stmt.getText(_columnIndexOfScenario)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCardNum: Int
        _tmpCardNum = _stmt.getLong(_columnIndexOfCardNum).toInt()
        val _tmpPersonality: String
        _tmpPersonality = _stmt.getText(_columnIndexOfPersonality)
        val _tmpPoint: Int
        _tmpPoint = _stmt.getLong(_columnIndexOfPoint).toInt()
        val _tmpGender: Int
        _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
        val _tmpIsCollect: Int
        _tmpIsCollect = _stmt.getLong(_columnIndexOfIsCollect).toInt()
        val _tmpCollectNum: Int
        _tmpCollectNum = _stmt.getLong(_columnIndexOfCollectNum).toInt()
        val _tmpBackground: String
        _tmpBackground = _stmt.getText(_columnIndexOfBackground)
        val _tmpBackgroundImage: String
        _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
        val _tmpChatName: String
        _tmpChatName = _stmt.getText(_columnIndexOfChatName)
        val _tmpIsPublic: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPublic).toInt()
        _tmpIsPublic = _tmp_1 != 0
        val _tmpChatGender: Int
        _tmpChatGender = _stmt.getLong(_columnIndexOfChatGender).toInt()
        val _tmpChatDec: String
        _tmpChatDec = _stmt.getText(_columnIndexOfChatDec)
        val _tmpCategory: Int
        _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
        val _tmpCreatorId: Int
        _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
        val _tmpCreatorName: String
        _tmpCreatorName = _stmt.getText(_columnIndexOfCreatorName)
        val _tmpTagList: String
        _tmpTagList = _stmt.getText(_columnIndexOfTagList)
        val _tmpRolesDetail: List<GroupRolesDetail>
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfRolesDetail)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfRolesDetail)
        }
        _tmpRolesDetail = fromJson(_tmp_2)
        val _tmpCards: List<Card>
        val _tmp_4: String
        _tmp_4 = _stmt.getText(_columnIndexOfCards)
        _tmpCards = _tmp_4.carsFromJson()
        _result = GroupProfile(_tmpCacheId,_tmpAvatar,_tmpGroupName,_tmpGroupAvatar,_tmpDescribe,_tmpCoverImage,_tmpCreateType,_tmpId,_tmpIntimacyValue,_tmpCanGetImage,_tmpScenario,_tmpName,_tmpCardNum,_tmpPersonality,_tmpPoint,_tmpGender,_tmpIsCollect,_tmpCollectNum,_tmpBackground,_tmpBackgroundImage,_tmpChatName,_tmpIsPublic,_tmpChatGender,_tmpChatDec,_tmpCategory,_tmpCreatorId,_tmpCreatorName,_tmpTagList,_tmpRolesDetail,_tmpCards)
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
