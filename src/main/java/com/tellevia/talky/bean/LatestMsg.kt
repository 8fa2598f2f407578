/*
 * Moshi-mapped JSON model whose snake_case keys are all optional, each missing key taking the
 * default shown; @JsonClass requests the generated LatestMsgJsonAdapter.
 */
package com.tellevia.talky.bean

import com.tellevia.talky.db.talk.TalkMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestMsg(
    @Json(name = "can_get_image")
    val canGetImage: Boolean = false, // false
    @Json(name = "free_num")
    val freeNum: Int = 0, // 0
    @Json(name = "info")
    val info: TalkMessage = TalkMessage(),
    @Json(name = "intimacy_value")
    val intimacyValue: Int = 0, // 0
    @Json(name = "message_list")
    val messageList: List<TalkMessage> = emptyList(),
    @Json(name = "surplus")
    val surplus: Int = 0 // 0
)
