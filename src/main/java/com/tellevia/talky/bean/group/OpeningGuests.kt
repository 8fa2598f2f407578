/*
 * Pairs a role id with its first message; Moshi maps both from snake_case keys.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningGuests(
    @Json(name = "role_id") val roleId: Int = 0,
    @Json(name = "first_message") val firstMessage: String = ""
)
