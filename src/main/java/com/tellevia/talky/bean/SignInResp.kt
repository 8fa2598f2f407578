/*
 * Holds one token string, read from the JSON key token and defaulting to empty.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInResp(
  @Json(name = "token") val token: String = ""
)
