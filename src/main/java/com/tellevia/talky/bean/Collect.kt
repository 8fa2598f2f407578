package com.tellevia.talky.bean

import unnamed.tf1
import unnamed.xf1

/**
 * Every property has a default, so Collect() can be built with no arguments, and a default 0 or ""
 * cannot be told apart from a real zero or empty value. The Int key last_reply_time_int is read
 * into replyTime, apart from the String lastReplyTime.
 */
@xf1(generateAdapter = true)
data class Collect(
    @tf1(name = "avatar") val avatar: Avatar = Avatar(),
    @tf1(name = "background_img") val backgroundImg: String = "",
    @tf1(name = "card_num") val cardNum: Int = 0,
    @tf1(name = "chat_dec") val chatDec: String = "",
    @tf1(name = "chat_example") val chatExample: String = "",
    @tf1(name = "chat_gender") val chatGender: Int = 0,
    @tf1(name = "chat_name") val chatName: String = "",
    @tf1(name = "collect_num") val collectNum: Int = 0,
    @tf1(name = "cover_image") val coverImage: CoverImage = CoverImage(),
    @tf1(name = "gender") val gender: Int = 0,
    @tf1(name = "id") val id: Int = 0,
    @tf1(name = "intimacy_value") val intimacyValue: Int = 0,
    @tf1(name = "is_collect") val isCollect: Boolean = false,
    @tf1(name = "last_chat_id") val lastChatId: Int = 0,
    @tf1(name = "last_reply") val lastReply: String = "",
    @tf1(name = "last_reply_time") val lastReplyTime: String = "",
    @tf1(name = "last_reply_time_int") val replyTime: Int = 0,
    @tf1(name = "name") val name: String = "",
    @tf1(name = "personality") val personality: String = "",
    @tf1(name = "point") val point: Int = 0,
    @tf1(name = "scenario") val scenario: String = "",
    @tf1(name = "tag_list") val tagList: List<RoleTag> = listOf(),
    @tf1(name = "type") val type: Int = 0,
    @tf1(name = "u_time") val uTime: String = "",
    @tf1(name = "unread_num") val unreadNum: Int = 0,
    @tf1(name = "user_id") val userId: Int = 0,
    @tf1(name = "user_info") val userInfo: UserInfo = UserInfo()
)
