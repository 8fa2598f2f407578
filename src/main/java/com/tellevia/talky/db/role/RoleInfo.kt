/*
 * Holds one role as read from JSON by Moshi, with each property bound to a snake_case key. The
 * defaults let a role be built with no arguments and fill in keys that are absent from the
 * payload.
 */
package com.tellevia.talky.db.role

import com.tellevia.talky.bean.Card
import com.tellevia.talky.bean.Scenario
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi's code generator write a RoleInfoJsonAdapter at build time instead
 * of relying on reflection. The list properties need adapters for Card and Scenario as well.
 * chatGender alone defaults to 1 rather than 0.
 */
@JsonClass(generateAdapter = true)
data class RoleInfo(
    @Json(name = "cache_id")
    val cacheId: String = "",

    @Json(name = "avatar")
    var avatar: String = "",

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "intimacy_value")
    var intimacyValue: Int = 0,

    @Json(name = "collect_num")
    var collectNum: Int = 0,

    @Json(name = "can_get_image")
    var canGetImage: Boolean = false,

    @Json(name = "scenario")
    var scenario: String = "",

    @Json(name = "name")
    var name: String = "",

    @Json(name = "card_num")
    var cardNum: Int = 0,

    @Json(name = "personality")
    var personality: String = "",

    @Json(name = "point")
    var point: Int = 0,

    @Json(name = "gender")
    var gender: Int = 0,

    @Json(name = "is_collect")
    var isCollect: Int = 0,

    @Json(name = "background_img")
    var background: String = "",

    @Json(name = "chat_mode")
    val hasChatMode: Boolean = false,

    @Json(name = "chat_name")
    var chatName: String = "",

    @Json(name = "chat_gender")
    var chatGender: Int = 1,

    @Json(name = "chat_dec")
    var chatDec: String = "",

    @Json(name = "user_name")
    var userName: String = "",

    @Json(name = "user_id")
    var userId: Int = 0,

    @Json(name = "tag_list")
    var roleTag: List<String> = emptyList(),

    @Json(name = "card_list")
    var cards: List<Card> = emptyList(),

    @Json(name = "scenario_list")
    var scenarioList: List<Scenario> = emptyList(),
)
