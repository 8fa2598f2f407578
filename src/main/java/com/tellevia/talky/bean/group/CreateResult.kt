/*
 * Holds the group id returned on creation, defaulting to 0.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateResult(
    @Json(name = "role_group_id")
    val groupId: Int=0,
)
