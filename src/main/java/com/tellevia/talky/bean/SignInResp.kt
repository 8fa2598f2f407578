package com.tellevia.talky.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * A response without a token key still deserializes, with token left as the empty string.
 */
@JsonClass(generateAdapter = true)
data class SignInResp(
  @Json(name = "token") val token: String = ""
)
