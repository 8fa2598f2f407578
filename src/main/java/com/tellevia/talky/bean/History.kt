/*
 * Holds one history record decoded from JSON. All seven properties, including the unlock flag,
 * carry defaults, so missing keys fall back to them through HistoryJsonAdapter.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class History(
    @Json(name = "card_id")
    val cardId: Int = 0,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "question")
    val question: String = "",
    @Json(name = "reply")
    val reply: String = "",
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "unlock")
    val unlock: Boolean = false,
    @Json(name = "point")
    val point: Int = 0
)
