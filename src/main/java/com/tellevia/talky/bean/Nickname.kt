/*
 * Wraps a list of strings under the JSON key "list", empty by default.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Nickname(
    @param:Json(name = "list") val list: List<String> = emptyList(),
)
