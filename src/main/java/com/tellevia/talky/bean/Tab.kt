package com.tellevia.talky.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * Both fields have defaults, so either key may be absent from JSON.
 */
@JsonClass(generateAdapter = true)
data class Tab(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "role_name")
    val roleName: String = ""
)
