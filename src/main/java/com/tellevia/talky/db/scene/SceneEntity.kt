package com.tellevia.talky.db.scene

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 场景实体
 */
@JsonClass(generateAdapter = true)
data class SceneEntity(
    @Json(name = "bot_id")
    val botId: Int = 0  ,   // 角色ID
    @Json(name = "scene")
    val scene: Int = 0   // 当前场景
) {

}
