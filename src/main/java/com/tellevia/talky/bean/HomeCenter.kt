/*
 * Holds one record read from a JSON object, with each snake_case key mapped onto a Kotlin property
 * through its @Json name. Every property has a default: 0, false, "", an empty list or a
 * no-argument nested object. The adapter falls back to these same defaults for missing keys, so a
 * sparse object still gives a fully set record.
 */
package com.tellevia.talky.bean

import com.tellevia.talky.bean.group.GroupRolesDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeCenter(
    @Json(name = "avatar")
    val avatar: Avatar = Avatar(),
    @Json(name = "background_img")
    val backgroundImg: String = "",
    @Json(name = "card_num")
    val cardNum: Int = 0,
    @Json(name = "collect_num")
    val collectNum: Int = 0,
    @Json(name = "cover_image")
    val coverImage: CoverImage = CoverImage(),
    @Json(name = "gender")
    val gender: Int = 0,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "intimacy_value")
    val intimacyValue: Int = 0,
    @Json(name = "is_collect")
    val isCollect: Boolean = false,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "personality")
    val personality: String = "",
    @Json(name = "point")
    val point: Int = 0,
    @Json(name = "scenario")
    val scenario: String = "",
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_info")
    val userInfo: UserInfo = UserInfo(),
    @Json(name = "tag_list")
    val roleTag: List<RoleTag> = listOf(),
    @Json(name = "first_message")
    val firstMessage: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "r_type")
    val rType: Int = 0,
    @Json(name = "roles_detail")
    val rolesDetail: List<GroupRolesDetail> = listOf(),
    @Json(name = "chat_example")
    val chatExample: String = "",
    @Json(name = "status")
    val status: Int = 0,
)
