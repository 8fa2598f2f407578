/*
 * Holds one image reply parsed from JSON, with seven fields mapped from snake_case keys, each
 * defaulting to zero, an empty string or false when its key is missing.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResp(
    @Json(name = "card_id")
    val cardId: Int = 0,
    @Json(name = "id")
    val id: String = "",
    @Json(name = "point")
    val point: Int = 0,
    @Json(name = "reply")
    val reply: String = "",
    @Json(name = "surplus")
    val surplus: Int = 0,
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "unlock")
    val unlock: Boolean = false
)
