/*
 * Holds a profile record of 23 fields read from JSON through a Moshi-generated adapter, with each
 * field mapped from a snake_case key and given a default so that a missing key never fails
 * parsing. Numeric flags such as is_vip, privacy and status are plain Ints rather than Booleans,
 * and c_time and u_time stay as raw strings with no date parsing.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Info(
    @Json(name = "avatar")
    val avatar: Avatar = Avatar(),
    @Json(name = "avatar_detail")
    val avatarDetail: String = "",
    @Json(name = "bot_name")
    val botName: String = "",
    @Json(name = "c_time")
    val cTime: String = "",
    @Json(name = "category")
    val category: Int = 0,
    @Json(name = "chat_example")
    val chatExample: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "first_message")
    val firstMessage: String = "",
    @Json(name = "gender")
    val gender: Int = 0,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "is_vip")
    val isVip: Int = 0,
    @Json(name = "min_chat_num")
    val minChatNum: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "personality")
    val personality: String = "",
    @Json(name = "point")
    val point: Int = 0,
    @Json(name = "privacy")
    val privacy: Int = 0,
    @Json(name = "reject_msg")
    val rejectMsg: String = "",
    @Json(name = "scenario")
    val scenario: String = "",
    @Json(name = "search_tag")
    val searchTag: String = "",
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "u_time")
    val uTime: String = "",
    @Json(name = "user_id")
    val userId: Int = 0
)
