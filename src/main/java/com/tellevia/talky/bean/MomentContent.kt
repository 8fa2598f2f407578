package com.tellevia.talky.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * qa_type defaults to 1, not 0, when the key is missing.
 */
@JsonClass(generateAdapter = true)
data class MomentContent(@Json(name = "id") val id: Int = 0,
                         @Json(name = "qa_type") val qaType: Int = 1)
