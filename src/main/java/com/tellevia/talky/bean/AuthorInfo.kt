/*
 * Author payload of a role list and user info; absent JSON keys fall back to empty defaults.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorInfo(
    @Json(name="role_list") val roleList: List<AuthorRole> = emptyList(),
    @Json(name="user_info") val userInfo: AuthorUserInfo = AuthorUserInfo()
)
