/*
 * Holds seven fields mapped to the JSON keys given in @Json, each defaulting to an empty string or
 * 0 when its key is absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartGeneration(
  @Json(name = "name") val name : String = "", // 名字
  @Json(name = "gender") val gender : Int = 0,
  @Json(name = "personality") val personality : String = "",
  @Json(name = "scenario") val scenario : String = "",
  @Json(name = "first_msg") val firstMsg : String = "",
  @Json(name = "example_chat") val exampleChat : String = "",
  @Json(name = "description") val description : String = "", //简介
)
