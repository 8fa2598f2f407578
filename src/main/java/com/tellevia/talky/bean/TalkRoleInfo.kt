/*
 * Describes one talk role as read from a JSON object. Each property is bound to a snake_case key
 * and has a default, so the generated adapter can fill any key the object lacks.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tag_list key fills roleTag. chatGender defaults to 1, while every other Int defaults to 0.
 * chatMode is the only nullable property, so a missing chat_model leaves it null.
 */
@JsonClass(generateAdapter = true)
data class TalkRoleInfo(
    @Json(name = "avatar")
    val avatar: Avatar = Avatar(),
    @Json(name = "background_img")
    val backgroundImg: String = "",

    @Json(name = "can_get_image")
    val canGetImage: Boolean = false,
    @Json(name = "first_message")
    val firstMessage: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "intimacy_value")
    val intimacyValue: Int = 0,
    @Json(name = "collect_num")
    val collectNum: Int = 0,
    @Json(name = "is_collect")
    val isCollect: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "personality")
    val personality: String = "",
    @Json(name = "point")
    val point: Int = 0,
    @Json(name = "scenario")
    val scenario: String = "",
    @Json(name = "chat_name")
    val chatName: String = "",
    @Json(name = "chat_gender")
    val chatGender: Int = 1,
    @Json(name = "chat_dec")
    val chatDec: String = "",
    @Json(name = "card_num")
    val cardNum: Int = 0,
    @Json(name = "gender")
    val gender: Int = 0,
    @Json(name = "user_info")
    val userInfo: UserInfo = UserInfo(),
    @Json(name = "tag_list")
    val roleTag: List<RoleTag> = listOf(),
    @Json(name = "chat_model")
    val chatMode: Map<String, Int>? = null
)
