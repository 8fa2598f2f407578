/*
 * Holds two lists of CreateModelStyle read from the real and cartoon keys, each empty when absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ModelList(
    @Json(name = "real")
    val real: List<CreateModelStyle> = emptyList(),
    @Json(name = "cartoon")
    val cartoon: List<CreateModelStyle> = emptyList()
)
