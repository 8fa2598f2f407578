/*
 * Holds app configuration from the server: flags, URLs, costs and a GuidDetail, which is the only
 * property that may be null.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isAdult is read from the JSON key result.
 */
@JsonClass(generateAdapter = true)
data class SystemConfig(
    @Json(name = "auto_translate")
    val autoTranslate: Int = 0,
    @Json(name = "contact_us_url")
    val contactUsUrl: String = "",
    @Json(name = "guid_detail")
    val guidDetail: GuidDetail? = null,
    @Json(name = "result")
    val isAdult: Boolean = false,
    @Json(name = "app_notice")
    val appNotice: String = "",
    @Json(name = "download_chat_cost")
    val downLoadChatCost: Int = 0,
    @Json(name = "moment_cost")
    val momentCost: Int = 0
)
