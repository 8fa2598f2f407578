package com.tellevia.talky.bean.group

import unnamed.Json
import unnamed.JsonClass

/**
 * The defaults let role_id or first_message be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class OpeningGuests(
    @Json(name = "role_id") val roleId: Int = 0,
    @Json(name = "first_message") val firstMessage: String = ""
)
