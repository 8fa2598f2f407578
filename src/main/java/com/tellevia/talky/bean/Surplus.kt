/*
 * Wraps a single integer count read from the surplus key, defaulting to 0.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Surplus(
    @Json(name = "surplus")
    val surplus: Int = 0
)
