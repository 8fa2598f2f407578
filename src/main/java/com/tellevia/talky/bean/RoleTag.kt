/*
 * Pairs a numeric tag id with its name, both optional in JSON.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleTag(
    @Json(name = "tag_id") val id :Int = 0,
    @Json(name = "tag_name") val tagName: String = "",
)
