/*
 * Pairs a freshly defaulted request header with a mutable param string that starts empty.
 */
package com.tellevia.talky.http.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestWrapper (
    @Json(name = "header") val header: RequestHeader = RequestHeader(),
    @Json(name = "param") var json: String = ""
)
