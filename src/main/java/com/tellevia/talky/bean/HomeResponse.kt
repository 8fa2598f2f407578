package com.tellevia.talky.bean

import unnamed.Json
import unnamed.JsonClass

/**
 * A response without a "list" key decodes to an empty list, never null.
 */
@JsonClass(generateAdapter = true)
data class HomeResponse(
    @Json(name = "list")
    val centerList: List<HomeCenter> = emptyList()
)
