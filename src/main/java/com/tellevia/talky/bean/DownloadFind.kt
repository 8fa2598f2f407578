/*
 * Data model for a JSON object with keys result_url, role_id, status, task_id, type and user_id;
 * absent keys fall back to empty strings or 0.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadFind(
        @Json(name = "result_url")
        val resultUrl: String = "",
        @Json(name = "role_id")
        val roleId: String = "",
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "task_id")
        val taskId: Int = 0,
        @Json(name = "type")
        val type: String = "",
        @Json(name = "user_id")
        val userId: Int = 0
)
