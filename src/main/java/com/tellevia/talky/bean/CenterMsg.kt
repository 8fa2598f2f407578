package com.tellevia.talky.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * @Description: 消息中心实体
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CenterMsg(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "content")
    val content: String = "",
    @Json(name = "detail")
    val feedbackDetail: String = "",
    @Json(name = "c_time")
    val cTime: String = "",
    @Json(name = "status")
    val status: Int = 0

) : Parcelable
