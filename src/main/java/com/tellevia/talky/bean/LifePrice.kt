/*
 * A price with its VIP product id; missing JSON keys fall back to 0.0 and empty.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LifePrice(
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "vip_product_id") val vipProductId: String = ""
)
