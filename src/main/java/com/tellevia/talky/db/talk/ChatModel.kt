package com.tellevia.talky.db.talk

import unnamed.Json
import unnamed.JsonClass

/**
 * talk model
 *
 */
@JsonClass(generateAdapter = true)
data class ChatModel(
  @Json(name = "bot_id")
  val botId: String = "",
  @Json(name = "mode")
  val mode: TalkType = TalkType.PassionType.PASSION
)
