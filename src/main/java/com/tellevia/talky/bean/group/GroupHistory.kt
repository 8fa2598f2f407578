/*
 * Maps one group history entry from JSON onto a Kotlin data class and copies its group fields into
 * the local group profile store. cacheProfile builds a cache key from id and checks both the
 * in-memory profile cache and the group DAO with it. It then either saves a new GroupProfile row
 * or passes GroupProfileManager.updateProfile a copy function for the existing profile. It is a
 * suspend function, so it must be called from a coroutine.
 */
package com.tellevia.talky.bean.group

import com.tellevia.talky.bean.Avatar
import com.tellevia.talky.bean.UserInfo
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.group.GroupProfileDatabase
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads this class through GroupHistoryJsonAdapter; several JSON keys differ from the
 * property names, for example show_background fills personality, background fills scenario and
 * u_time fills updateTime.
 */
@JsonClass(generateAdapter = true)
data class GroupHistory(
    @Json(name = "avatar")
    val avatar: Avatar = Avatar(),
    @Json(name = "background_img")
    val backgroundImg: String = "",
    @Json(name = "card_num")
    val cardNum: Int = 0,
    @Json(name = "chat_dec")
    val chatDec: String = "",
    @Json(name = "chat_example")
    val chatExample: String = "",
    @Json(name = "chat_gender")
    val chatGender: Int = 0,
    @Json(name = "chat_name")
    val chatName: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "intimacy_value")
    val intimacyValue: Int = 0,
    @Json(name = "last_reply")
    val lastReply: String = "",
    @Json(name = "u_time")
    val updateTime: String = "",
    @Json(name = "last_reply_time_int")
    val replyTime: Long = 0,
    @Json(name = "group_name")
    val groupName: String = "",
    @Json(name = "show_background")
    val personality: String = "",
    @Json(name = "point")
    val point: Int = 0,
    @Json(name = "pro_point")
    val proPoint: Int = 0,
    @Json(name = "background")
    val scenario: String = "",
    @Json(name = "user_info")
    val userInfo: UserInfo? = null,
    @Json(name = "tag_list")
    val tagList: List<Map<String, String>>? = emptyList(),
    @Json(name = "roles_detail")
    val rolesDetail: List<GroupRolesDetail> = emptyList(),
) {
    // Stores a new profile when the group is neither cached nor in the database; otherwise updates it.
    suspend fun cacheProfile() {
        val profile = GroupProfileManager.profileCache.get(GroupProfileManager.buildCacheKey(id))
        // The insert path runs only when the cache lookup is null and the DAO count for the key is
        // zero or less; a cached profile or a positive count takes the update path instead.
        if (profile == null && GroupProfileDatabase.groupDao().getMemberCount(GroupProfileManager.buildCacheKey(id)) <= 0) {
            val userName = userInfo?.name ?: ""
            val userGender = userInfo?.gender ?: 0
            // Empty tag names are dropped and the rest are joined with commas, so [{tag_name: a},
            // {tag_name: ""}, {other: b}] gives "a"; a null tagList gives null, which roleTag
            // turns into an empty string.
            val tags = tagList
                ?.map { it["tag_name"] ?: "" }
                ?.filter { it.isNotEmpty() }
                ?.joinToString(",")
            GroupProfileDatabase.groupDao()
                .saveGroupProfile(
                    GroupProfile(
                        cacheId = GroupProfileManager.buildCacheKey(id),
                        avatar = avatar.url,
                        name = groupName,
                        id = id,
                        intimacyValue = intimacyValue,
                        scenario = scenario,
                        cardNum = cardNum,
                        personality = personality,
                        point = point,
                        chatName = chatName,
                        chatGender = chatGender,
                        chatDec = chatDec,
                        gender = userGender,
                        creatorName = userName,
                        roleTag = tags ?: "",
                        rolesDetail = rolesDetail,
                    )
                )
        } else {
            // Only avatar, name, intimacy, scenario, card count, personality, point and roles are
            // refreshed; the cached chat name, gender, description, creator and roleTag are left
            // as they were.
            GroupProfileManager.updateProfile(id) { cached ->
                cached.copy(
                    avatar = avatar.url,
                    name = groupName,
                    intimacyValue = intimacyValue,
                    scenario = scenario,
                    cardNum = cardNum,
                    personality = personality,
                    point = point,
                    rolesDetail = rolesDetail,
                )
            }
        }
    }
}
