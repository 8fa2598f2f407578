/*
 * Holds one record decoded from JSON, mapping each snake_case key to a camelCase property. Every
 * property has a default, so a missing key becomes an empty string, zero, a default CoverImage or
 * an empty list. Nested cover_image and scenario_list values are decoded through the adapters for
 * CoverImage and ScenarioCreate.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter at compile time, so decoding does not need reflection.
 * The adapter fills defaults only for absent keys; an explicit JSON null on these non-null
 * properties makes Moshi throw a JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class MakesItem(
    @Json(name = "avatar")
    val avatar: String = "",
    @Json(name = "avatar_detail")
    val avatarDetail: String = "",
    @Json(name = "card_num")
    val cardNum: Int = 0,
    @Json(name = "collect_num")
    val collectNum: Int = 0,
    @Json(name = "bot_id")
    val botId: Int = 0,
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
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "search_tag")
    val searchTag: String = "",
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "u_time")
    val uTime: String = "",
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "cover_image")
    val coverImage: CoverImage = CoverImage(),
    @Json(name = "scenario_list")
    val scenarioList: List<ScenarioCreate> = listOf()
)
