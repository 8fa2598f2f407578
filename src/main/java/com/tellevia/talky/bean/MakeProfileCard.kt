/*
 * Data holder for one card object with nine non-null properties. Each maps to a snake_case JSON
 * key and defaults to an empty string or 0.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeProfileCard(

        @Json(name = "c_time") val cTime: String = "",

        @Json(name = "id") val id: Int = 0,

        @Json(name = "img_detail") val imgDetail: String = "",

        @Json(name = "img_url") val imgUrl: String = "",

        @Json(name = "intimacy_value") val intimacyValue: Int = 0,

        @Json(name = "point") val point: Int = 0,

        @Json(name = "role_id") val roleId: Int = 0,

        @Json(name = "status") val status: Int = 0,

        @Json(name = "u_time") val uTime: String = ""
)
