/*
 * Card image URL, id, bot id and optional bot info; absent JSON keys take empty, zero or null.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LightCard(
    @Json(name = "img_url") val cardUrl: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "bot_id") val botId: Int = 0,
    @Json(name = "bot_info") val botInfo: BotInfo? = null
)
