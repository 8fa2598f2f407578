/*
 * Holds the two roles of one relation as read from JSON: each role's id, name and gender plus the
 * relation text, with every field defaulting when its key is absent.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationParams(
    @Json(name = "role_id1") val roleId1: Int = 0,
    @Json(name = "role_id2") val roleId2: Int = 0,
    @Json(name = "role_name1") val roleName1: String = "",
    @Json(name = "role_name2") val roleName2: String = "",
    @Json(name = "relation") val relation: String = "",
    @Json(name = "role_gender1") val gender1: String = "",
    @Json(name = "role_gender2") val gender2: String = "",
)
