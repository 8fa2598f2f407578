/*
 * Holds the home list parsed from the JSON key "list", empty when absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeResponse(
    @Json(name = "list")
    val centerList: List<HomeCenter> = emptyList()
)
