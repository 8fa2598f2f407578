/*
 * Holds one record decoded from a JSON object by Moshi, with an avatar, cover image, tag list,
 * user info and chat and count fields. Every property has a default, so the generated adapter uses
 * that default when a key is absent. A JSON null for any of these non-null properties makes
 * decoding fail instead.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collect(
    @Json(name = "avatar") val avatar: Avatar = Avatar(),
    @Json(name = "background_img") val backgroundImg: String = "",
    @Json(name = "card_num") val cardNum: Int = 0,
    @Json(name = "chat_dec") val chatDec: String = "",
    @Json(name = "chat_example") val chatExample: String = "",
    @Json(name = "chat_gender") val chatGender: Int = 0,
    @Json(name = "chat_name") val chatName: String = "",
    @Json(name = "collect_num") val collectNum: Int = 0,
    @Json(name = "cover_image") val coverImage: CoverImage = CoverImage(),
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "intimacy_value") val intimacyValue: Int = 0,
    @Json(name = "is_collect") val isCollect: Boolean = false,
    @Json(name = "last_chat_id") val lastChatId: Int = 0,
    @Json(name = "last_reply") val lastReply: String = "",
    @Json(name = "last_reply_time") val lastReplyTime: String = "",
    @Json(name = "last_reply_time_int") val replyTime: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "personality") val personality: String = "",
    @Json(name = "point") val point: Int = 0,
    @Json(name = "scenario") val scenario: String = "",
    @Json(name = "tag_list") val tagList: List<RoleTag> = listOf(),
    @Json(name = "type") val type: Int = 0,
    @Json(name = "u_time") val uTime: String = "",
    @Json(name = "unread_num") val unreadNum: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_info") val userInfo: UserInfo = UserInfo()
)
