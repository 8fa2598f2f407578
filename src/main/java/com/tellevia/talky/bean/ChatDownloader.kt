/*
 * Carries the download task id from the task_id key, which is 0 when the key is absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatDownloader(
    @Json(name = "task_id")
    val taskId: Int = 0
)
