/*
 * Holds an image's id, pixel dimensions and URL, mapped from JSON by Moshi with zero and empty
 * defaults.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0,
    @Json(name = "url") val url: String = "",
)
