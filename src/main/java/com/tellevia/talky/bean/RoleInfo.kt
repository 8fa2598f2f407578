/*
 * Pairs a BotInfo with a Card list; absent JSON keys take declared defaults.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleInfo(
    @Json(name = "bot_info") val botInfo: BotInfo = BotInfo(),
    @Json(name = "card_list") val cardList: List<Card> = emptyList()
)
