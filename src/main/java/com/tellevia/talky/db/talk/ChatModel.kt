package com.tellevia.talky.db.talk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * talk model
 *
 */
@JsonClass(generateAdapter = true)
data class ChatModel(
  @Json(name = "bot_id")
  val botId: String = "",
  @Json(name = "mode")
  val mode: TalkType = TalkType.Passion
)
