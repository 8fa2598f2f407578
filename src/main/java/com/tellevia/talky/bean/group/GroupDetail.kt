/*
 * Describes one group as a Moshi-readable JSON object, with each property bound to a snake_case
 * key by its Json annotation. Every property has a default, so a partly filled payload still
 * yields a complete object, and nested lists and objects start empty rather than null.
 */
package com.tellevia.talky.bean.group

import com.tellevia.talky.bean.Avatar
import com.tellevia.talky.bean.CoverImage
import com.tellevia.talky.bean.RoleTag
import com.tellevia.talky.bean.UserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's adapter at compile time, so keys absent from the JSON
 * keep the defaults below. An explicit JSON null for any of these non-null properties fails
 * parsing instead. The defaults are not uniform: isPublic starts true while canGetImage starts
 * false, and isCollect is an Int rather than a Boolean.
 */
@JsonClass(generateAdapter = true)
data class GroupDetail(
    @Json(name = "avatar")
    val avatar: Avatar = Avatar(),
    @Json(name = "background")
    val background: String = "",
    @Json(name = "background_img")
    val backgroundImg: String = "",
    @Json(name = "can_get_image")
    val canGetImage: Boolean = false,
    @Json(name = "card_num")
    val cardNum: Int = 0,
    @Json(name = "category")
    val category: Int = 0,
    @Json(name = "chat_dec")
    val chatDec: String = "",
    @Json(name = "chat_gender")
    val chatGender: Int = 0,
    @Json(name = "chat_name")
    val chatName: String = "",
    @Json(name = "chat_num")
    val chatNum: Int = 0,
    @Json(name = "cover_image")
    val coverImage: CoverImage = CoverImage(),
    @Json(name = "create_type")
    val createType: Int = 0,
    @Json(name = "describe")
    val describe: String = "",
    @Json(name = "group_avatar")
    val groupAvatar: String = "",
    @Json(name = "group_avatar_detail")
    val groupAvatarDetail: String = "",
    @Json(name = "group_name")
    val groupName: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "intimacy_value")
    val intimacyValue: Int = 0,
    @Json(name = "is_collect")
    val isCollect: Int = 0,
    @Json(name = "collect_num")
    val collectNum: Int = 0,
    @Json(name = "is_public")
    val isPublic: Boolean = true,
    @Json(name = "point")
    val point: Int = 0,
    @Json(name = "roles_detail")
    val rolesDetail: List<GroupRolesDetail> = listOf(),
    @Json(name = "roles_relationship")
    val rolesRelationship: List<RelationParams> = listOf(),
    @Json(name = "show_background")
    val showBackground: String = "",
    @Json(name = "tag_list")
    val tagList: List<RoleTag> = listOf(),
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_info")
    val userInfo: UserInfo = UserInfo()
)
