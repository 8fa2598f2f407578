/*
 * Data holder for the JSON keys intimacy and point, both nullable Ints defaulting to 0.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakePrice(

    @Json(name = "intimacy") val intimacy: Int? = 0,
    @Json(name = "point") val point: Int? = 0
)
