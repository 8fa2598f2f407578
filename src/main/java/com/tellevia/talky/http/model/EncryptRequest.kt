/*
 * A request body with one field, content, sent under the JSON key data.
 */
package com.tellevia.talky.http.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptRequest (
    @Json(name = "data") val content: String
)
