/*
 * Holds one heart-rate entry with its avatar and intimacy value; every property has a default, and
 * the annotation has Moshi generate HeartRateJsonAdapter.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartRate(
    @Json(name = "avatar")
    val avatar: Avatar = Avatar(),
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "personality")
    val personality: String = "",
    @Json(name = "intimacy_value")
    val intimacyValue: Int = 0
)
