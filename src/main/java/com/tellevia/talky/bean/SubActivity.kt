/*
 * Holds one activity record parsed from JSON: text fields, image URLs, counters and a list of
 * FlashProduct items.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object that lacks some keys still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class SubActivity(
    @Json(name = "act_des")
    val actDes: String = "",
    @Json(name = "act_subtitle")
    val actSubtitle: String = "",
    @Json(name = "act_title")
    val actTitle: String = "",
    @Json(name = "banner_url")
    val bannerUrl: String = "",
    @Json(name = "pic_url")
    val picUrl: String = "",
    @Json(name = "gift_num")
    val giftNum: Int = 0,
    @Json(name = "icon_url")
    val iconUrl: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "participate_num")
    val participateNum: Int = 0,
    @Json(name = "product_list")
    val productList: List<FlashProduct> = listOf()
)
