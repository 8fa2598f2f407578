/*
 * Wraps the card_list array as a list of Card, which is empty when the key is missing.
 */
package com.tellevia.talky.bean.group

import com.tellevia.talky.bean.Card
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCards (
    @Json(name ="card_list")
    val cardList: List<Card> = emptyList()
)
