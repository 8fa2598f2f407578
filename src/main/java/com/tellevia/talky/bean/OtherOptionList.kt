package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *
 * 其他参数 列表
 *
 */
@JsonClass(generateAdapter = true)
data class OtherOptionList(
    @Json(name = "nsfw_on") val onList: List<OtherOption> = listOf(),
    @Json(name = "nsfw_off") val offList: List<OtherOption> = listOf(),
    @Json(name = "param_list") val otherOptions: List<OtherOption> = listOf()
)
