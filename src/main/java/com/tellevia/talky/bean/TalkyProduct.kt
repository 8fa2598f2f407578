/*
 * Pairs an optional first-pay product with a product list that defaults to empty when missing.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalkyProduct(
    @Json(name = "first_pay")
    val firstPay: FlashProduct? = null,
    @Json(name = "list")
    val list: List<FlashProduct> = listOf<FlashProduct>()
)
