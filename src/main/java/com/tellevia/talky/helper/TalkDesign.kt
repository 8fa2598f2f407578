/*
 * Pairs a role style and a user style, each defaulting to a fresh instance, under JSON keys "r"
 * and "u".
 */
package com.tellevia.talky.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalkDesign (
    @Json(name = "r") var role: RoleDialogueStyle = RoleDialogueStyle(),
    @Json(name = "u") var user: UserDialogueStyle = UserDialogueStyle()
)
