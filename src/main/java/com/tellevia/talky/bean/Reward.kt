/*
 * Holds four string ids read from the ad_* JSON keys; any absent key takes its declared default.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reward (
    @Json(name = "ad_buy_page_id") val budId: String = "",
    @Json(name = "ad_chat_page_id") val chatId: String = "",
    @Json(name = "ad_normal_id") val normalId: String = "",
    @Json(name = "ad_sign_page_id") val signId: String = ""
)
