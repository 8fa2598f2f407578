package com.tellevia.talky.bean

import unnamed.tf1
import unnamed.xf1

/**
 * Only id has a default, so it alone may be missing from the JSON; every other key must appear
 * with a non-null value or reading fails.
 */
@xf1(generateAdapter = true)
data class MakeRequest(
    @tf1(name = "id")
    var id: Int? = null,
    @tf1(name = "name")
    val name: String,
    @tf1(name = "introduction")
    val introduction: String,
    @tf1(name = "description")
    val description: String,
    @tf1(name = "nsfw")
    val nsfw: Int,
    @tf1(name = "first_message")
    val firstMessage: String,
    @tf1(name = "avatar")
    val avatar: String,
    @tf1(name = "gender")
    val gender: Int,
    @tf1(name = "privacy")
    val privacy: Int,
    @tf1(name = "chat_example")
    val chatExample: String,
    @tf1(name = "scenario")
    val scenario: String,
    @tf1(name = "category")
    val category: Int,
    @tf1(name = "search_tag")
    val searchTag: String,
    @tf1(name = "card_list")
    val cardList: List<MakeCard>,
    @tf1(name = "scenario_list")
    val scenarioList: List<ScenarioCreate>
)
