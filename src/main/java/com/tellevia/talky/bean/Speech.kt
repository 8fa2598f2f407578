/*
 * Pairs a name and a code string from JSON, both defaulting to empty.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Speech(
  @Json(name = "name") val name: String = "",
  @Json(name = "code") val code: String  = ""
)
