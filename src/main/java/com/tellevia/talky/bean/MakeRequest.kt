/*
 * Holds one JSON object with fifteen properties, each mapped by @Json to its snake_case key. Only
 * id is optional: it may be null and defaults to null when absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use MakeRequestJsonAdapter for this class instead of
 * reflecting over it.
 */
@JsonClass(generateAdapter = true)
data class MakeRequest(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "name")
    val name: String,
    @Json(name = "introduction")
    val introduction: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "nsfw")
    val nsfw: Int,
    @Json(name = "first_message")
    val firstMessage: String,
    @Json(name = "avatar")
    val avatar: String,
    @Json(name = "gender")
    val gender: Int,
    @Json(name = "privacy")
    val privacy: Int,
    @Json(name = "chat_example")
    val chatExample: String,
    @Json(name = "scenario")
    val scenario: String,
    @Json(name = "category")
    val category: Int,
    @Json(name = "search_tag")
    val searchTag: String,
    @Json(name = "card_list")
    val cardList: List<MakeCard>,
    @Json(name = "scenario_list")
    val scenarioList: List<ScenarioCreate>
)
