/*
 * Carries one group chat profile in two forms. Moshi reads and writes it as JSON under the @Json
 * key names. The group_info table in GroupProfileDatabase_Impl stores it with columns named
 * exactly like those keys. Every property is non-null and has a default, so a JSON object that
 * lacks a key still builds.
 */
package com.tellevia.talky.db.group

import com.tellevia.talky.bean.Card
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Most numeric fields default to 0, but chatGender and category default to 1. The var properties
 * can be changed after parsing. cacheId is the table's primary key and is fixed once the object is
 * built.
 */
@JsonClass(generateAdapter = true)
data class GroupProfile(
    @Json(name = "cache_id") val cacheId: String = "",
    @Json(name = "avatar") var avatar: String = "",
    @Json(name = "group_name") var groupName: String = "",
    @Json(name="group_avatar") val groupAvatar: String = "",
    @Json(name="describe") val describe: String = "",
    @Json(name ="cover_image") val coverImage: String = "",
    @Json(name = "create_type") val createType: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name="intimacy_value") var intimacyValue: Int = 0,
    @Json(name="can_get_image") var canGetImage: Boolean = false,
    @Json(name = "scenario") var scenario: String = "",
    @Json(name="name") var name: String = "",
    @Json(name = "card_num") var cardNum: Int = 0,
    @Json(name = "personality") var personality: String = "",
    @Json(name="point") var point: Int = 0,
    @Json(name="gender") var gender: Int = 0,
    @Json(name = "is_collect") var isCollect: Int = 0,
    @Json(name="collect_num") val collectNum: Int = 0,
    @Json(name = "background") val background: String = "",
    @Json(name="background_img") var backgroundImage: String = "",
    @Json(name = "chat_name") var chatName: String = "",
    @Json(name = "is_public") val isPublic: Boolean = false,
    @Json(name = "chat_gender") var chatGender: Int = 1,
    @Json(name = "chat_dec") var chatDec: String = "",
    @Json(name = "category") val category: Int = 1,
    @Json(name ="creator_id") var creatorId: Int = 0,
    @Json(name = "creator_name") var creatorName: String = "",
    @Json(name = "tag_list") var roleTag: String = "",
    // 群聊角色信息
    @Json(name="roles_detail") var rolesDetail: List<GroupRolesDetail> = emptyList(),
    @Json(name = "card_list") var cards: List<Card> = emptyList()
)
