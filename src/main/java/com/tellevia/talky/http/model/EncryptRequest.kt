package com.tellevia.talky.http.model

import unnamed.Json
import unnamed.JsonClass

/**
 * content is sent under the JSON key data, not content.
 */
@JsonClass(generateAdapter = true)
data class EncryptRequest (
    @Json(name = "data") val content: String
)
