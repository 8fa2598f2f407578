/*
 * Two-field JSON model; a missing qa_type becomes 1, and a missing id becomes 0.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentContent(@Json(name = "id") val id: Int = 0,
                         @Json(name = "qa_type") val qaType: Int = 1)
