/*
 * Data model for a JSON object with keys days, reward, status and is_sign; each property falls
 * back to its default when its key is absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyCheckIn(
        @Json(name = "days")
        val day: Int = 0,
        @Json(name = "reward")
        val flashNum: Int = 0,
        @Json(name = "status")
        val status: Int = 0,
        @Json(name = "is_sign")
        val hasChecked: Boolean = false
)
