/*
 * Moshi-serializable record of an author's head image, name and bot count, each with a default
 * when absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorUserInfo(
    @Json(name = "head_img") val headImg : String = "",
    @Json(name = "name") val name : String = "",
    @Json(name = "bot_count") val botCount : Int = 0,
)
