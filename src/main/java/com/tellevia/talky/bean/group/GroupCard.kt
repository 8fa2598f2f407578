/*
 * Holds a card record read from the card_id, img_url, role_group_id and group_name keys, each
 * defaulting to 0 or an empty string.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCard(
    @Json(name = "card_id")
    val cardId: Int = 0,
    @Json(name = "img_url")
    val cardUrl: String = "",
    @Json(name = "role_group_id")
    val botId: Int = 0,
    @Json(name = "group_name")
    val name: String = ""
)
