/*
 * Holds surplus and taskId, read from "surplus" and "task_id" and each defaulting to 0 when its
 * key is absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentInfo(
    @param:Json(name = "surplus") val surplus: Int = 0,
    @param:Json(name = "task_id") val taskId: Int = 0,
)
