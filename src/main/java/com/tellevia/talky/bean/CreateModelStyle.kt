/*
 * Describes one style entry decoded by Moshi from a JSON object whose style_list holds nested
 * entries of the same type, so styles can form a tree of any depth.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so absent keys yield 0, "" or an empty list.
 */
@JsonClass(generateAdapter = true)
data class CreateModelStyle(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "model_id") val modelId: Int = 0,
    @Json(name = "category") val category: Int = 0,
    @Json(name = "image") val image: String = "",
    @Json(name = "name_zh") val nameZh: String = "",
    @Json(name = "value") val value: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "weight") val weight: String = "",
    @Json(name = "style_list") val styleList: List<CreateModelStyle> = emptyList()
)
