/*
 * Moshi model of the logged-in user's profile, ad counters and settings. The generated adapter
 * maps each snake_case key to its property, and a missing key leaves the constructor default: 0,
 * an empty string or an empty list.
 */
package com.tellevia.talky.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The logged-in user (`u/info`); read and written by AppUserJsonAdapter. */
@JsonClass(generateAdapter = true)
data class AppUser(
    @Json(name = "ad_buy_page_max_num") val adBuyPageMaxNum: Int = 0,
    @Json(name = "ad_buy_page_num") val adBuyPageNum: Int = 0,
    @Json(name = "ad_chat_page_interval") val adChatPageInterval: Int = 0,
    @Json(name = "ad_normal_max_num") val adNormalMaxNum: Int = 0,
    @Json(name = "ad_normal_num") val adNormalNum: Int = 0,
    @Json(name = "age") val age: Int = 0,
    @Json(name = "fcm_tag") val fcmTag: List<String> = emptyList(),
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "head_img") val headImg: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "nsfw_status") val nsfwStatus: Int = 0,
    @Json(name = "point") val point: Int = 0,
    @Json(name = "gender_filter") val genderFilter: Int = 0,
) {
    // Read by the code but not carried by the adapter: 0 until set locally.
    var vipLevel: Int = 0
    /**
     * Because these three are declared in the class body, they stay out of equals, hashCode,
     * toString and copy, so a copy starts them at 0 again.
     */
    var settingsId: Int = 0
    var requestsId: Int = 0
}
