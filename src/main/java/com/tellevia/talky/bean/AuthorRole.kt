/*
 * Role entry listed in AuthorInfo, holding id, counts, cover image, personality text, type and
 * name; every property has a default so partial JSON still decodes.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorRole(
    @Json(name = "id")  val id: Int = 0,
    @Json(name = "collect_num") val collectNum: Int = 0,
    @Json(name = "cover_image") val coverImage: CoverImage = CoverImage(),
    @Json(name = "personality") val personality: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "card_num") val cardNum: Int = 0
)
