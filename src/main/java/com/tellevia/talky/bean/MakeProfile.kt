/*
 * Data holder for the JSON keys card_list and info, defaulting to an empty list and Info().
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeProfile(

    @Json(name = "card_list") val cardList: List<MakeProfileCard> = listOf(),
    @Json(name = "info") val info: Info = Info()
)
