/*
 * Card limit and a list of MakePrice entries from JSON, defaulting to 0 and an empty list.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeInfo(
    @Json(name = "max_card_num") val maxCardNum: Int = 0,
    @Json(name = "list") val list: List<MakePrice> = emptyList()
)
