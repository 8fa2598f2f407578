/*
 * Moshi-serializable bot profile made of display fields, counters, a nested Avatar and UserInfo,
 * and the tag_list entries read into roleTag.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so BotInfo() builds a placeholder profile. A key missing from the
 * JSON takes "", 0, a freshly constructed Avatar or UserInfo, or an empty list.
 */
@JsonClass(generateAdapter = true)
data class BotInfo(
    @Json(name = "background_img") val backgroundImg : String = "",
    @Json(name = "avatar") val avatar : Avatar = Avatar(),
    @Json(name = "card_num") val cardNum : Int = 0,
    @Json(name = "all_card_num") val allCardNum : Int = 0,
    @Json(name = "id") val id : Int = 0,
    @Json(name = "intimacy_value") val intimacyValue : Int = 0,
    @Json(name = "collect_num") val collectNum : Int = 0,
    @Json(name = "is_collect") val isCollect : Int = 0,
    @Json(name = "name") val name : String = "",
    @Json(name = "personality") val personality : String = "",
    @Json(name = "point") val point : Int = 0,
    @Json(name = "gender") val gender : Int = 0,
    @Json(name = "user_info") val userInfo : UserInfo = UserInfo(),
    @Json(name = "unlock_card_num") val unlockCardNum: Int = 0,
    @Json(name = "unlock_all_need_point") val unlockAllNeedPoint: Int = 0,
    @Json(name="tag_list") val roleTag: List<RoleTag> = emptyList(),
)
