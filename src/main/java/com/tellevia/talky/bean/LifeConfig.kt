/*
 * Moshi-mapped JSON model with two string properties, either of which may be absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LifeConfig(
    @Json(name = "content")
    val content: String = "",
    @Json(name = "icon")
    val icon: String = ""
)
