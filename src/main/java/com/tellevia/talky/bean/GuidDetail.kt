/*
 * Moshi model for the "mup", "up" and "updetail" keys; absent keys fall back to 0, 0 and null.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuidDetail(@Json(name = "mup") val mup: Int=0,@Json(name = "up") val up: Int=0
                      ,@Json(name = "updetail") val updetail: Updetail? = null    )
