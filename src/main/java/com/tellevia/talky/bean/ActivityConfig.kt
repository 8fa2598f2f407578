/*
 * Moshi model for an activity list with countdown and first-time values; each property's default
 * applies when its JSON key is missing.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ActivityConfig(
    @Json(name = "act_list") val actList: List<SubActivity> = emptyList(),
    @Json(name = "countdown")  val countdown: Int = 0,
    @Json(name = "first_time")  val firstTime: String = "",
    @Json(name = "first_timestamp")  val firstTimestamp: Int = 0
)
