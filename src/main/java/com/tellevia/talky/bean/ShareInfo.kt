/*
 * Holds share and invite data carried as JSON under snake_case keys, and every field defaults to
 * an empty string or zero, which ShareInfoJsonAdapter also applies to keys missing from input.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareInfo(
    @Json(name = "invite_code")
    val inviteCode: String = "",
    @Json(name = "invite_uid")
    val inviteUid: Int = 0,
    @Json(name = "invite_user_code")
    val inviteUserCode: String = "",
    @Json(name = "lang")
    val lang: String = "",
    @Json(name = "share_content")
    val shareContent: String = "",
    @Json(name = "status")
    val status: Int = 0
)
