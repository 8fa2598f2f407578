/*
 * Bot id paired with a show flag; a field missing from JSON falls back to its default.
 */
package com.tellevia.talky.db.scene

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SceneShow(
    @Json(name = "bot_id")
    val botId: Int = 0,   // 角色ID
    @Json(name = "is_show")
    val isShow: Boolean = false, // 是否展示
) {

}
