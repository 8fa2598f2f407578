/*
 * Describes a task with an icon, a message, a title, a type, a point string and num/max_num
 * counts. Every property has a default, so any missing JSON key yields an empty string or zero.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Task(
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "max_num")
    val maxNum: Int = 0,
    @Json(name = "msg")
    val msg: String = "",
    @Json(name = "num")
    val num: Int = 0,
    @Json(name = "point")
    val point: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "type")
    val type: String = ""
)
