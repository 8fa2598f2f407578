/*
 * Moshi-serializable image reference whose url defaults to an empty string.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Avatar(
    @Json(name = "url") val url: String = ""
)
