/*
 * Holds an integer read from JSON key type, defaulting to 0.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayTypeResp(
    @Json(name = "type") val type: Int = 0
)
