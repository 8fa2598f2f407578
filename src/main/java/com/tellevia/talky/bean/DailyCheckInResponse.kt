/*
 * Data model for a JSON object holding sign_days, is_sign and a task_list of DailyCheckIn entries;
 * absent keys take the defaults shown.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyCheckInResponse(
        @Json(name = "sign_days")
        val checkedDay: Int = 0,
        @Json(name = "is_sign")
        val hasChecked: Boolean = false,
        @Json(name = "task_list")
        val days: List<DailyCheckIn> = emptyList()
)
