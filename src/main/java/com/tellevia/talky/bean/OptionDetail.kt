/*
 * Holds an option's id, paramId, two names, prompt, type and status. Each is mapped to a
 * snake_case JSON key and defaults to 0 or an empty string, so any key may be absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionDetail(
    @param:Json(name = "id") val id: Int = 0,
    @param:Json(name = "param_id") val paramId: Int = 0,
    @param:Json(name = "name") val name: String = "",
    @param:Json(name = "name_en") val nameEn: String = "",
    @param:Json(name = "prompt") val prompt: String = "",
    @param:Json(name = "type") val type: Int = 0,
    @param:Json(name = "status") val status: Int = 0,
)
