/*
 * Holds a server reply: numeric status, optional payload of any type, and message text.
 */
package com.tellevia.talky.http.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param code 1:success
 */
@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "code") val code: Int,
    @Json(name = "data") val data: T? = null,
    @Json(name = "msg") val msg: String = ""
) {
    val isSuccess get() = code == 1
}
