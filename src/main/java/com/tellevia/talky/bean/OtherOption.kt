package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *
 * 其他参数
 *
 */
@JsonClass(generateAdapter = true)
data class OtherOption(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "code") val code: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "name_en") val nameEn: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "is_mul") val isMul: Int = 0,
    @Json(name = "is_require") val isRequire: Int = 0,
    @Json(name = "max_selected") val maxSelected: Int = 0,
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "value") val value: List<OptionDetail> = listOf(),//其他参数 选项 详细描述
    @Json(name = "nsfw_on") val nsfwOn: List<OptionDetail> = listOf(),//其他参数 选项 详细描述
    @Json(name = "nsfw_off") val nsfwOff: List<OptionDetail> = listOf() //其他参数 选项 详细描述
)
