/*
 * Holds the list of CenterMsg entries, which is empty unless one is given.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CenterMsgList(
    @Json(name = "list")
    val list: List<CenterMsg> = emptyList<CenterMsg>()
)
