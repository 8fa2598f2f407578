/*
 * Holds one tab's optional id and its role name, which defaults to "".
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tab(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "role_name")
    val roleName: String = ""
)
