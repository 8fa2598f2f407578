/*
 * Moshi model mapping JSON "point" to flash and "surplus" to surplus, both defaulting to 0.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Energy(@Json(name = "point") val flash:  Int = 0
                  ,@Json(name = "surplus") val surplus:Int = 0
)
