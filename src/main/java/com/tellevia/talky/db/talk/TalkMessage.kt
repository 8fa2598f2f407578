/*
 * Holds one stored exchange, a question and its reply, and turns each side into a list item for
 * display. A type of 0 gives a ChatEvent, and a type of 1 gives an ImageMessage.
 */
package com.tellevia.talky.db.talk

import unnamed.ChatEvent
import unnamed.ImageMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ListItemParams

@JsonClass(generateAdapter = true)
data class TalkMessage(
  //  基本信息
  @Json(name = "primary_id")
  var primaryId: String = "",
  @Json(name = "id")
  val id: Int = 0,
  @Json(name = "card_id")
  val cardId: Int = 0,
  @Json(name = "bot_id")
  var botId: Int = 0,
  @Json(name = "question")
  var question: String = "",
  @Json(name = "reply")
  var reply: String = "",
  @Json(name = "type")
  val type: Int = 0,
  @Json(name = "unlock")
  var unlock: Boolean = false,
  @Json(name = "point")
  val point: Int = 0,
  @Json(name = "intimacy_value")
  val intimacy: Int = 0,
  @Json(name = "surplus")
  val surplus: Int = 0,
  @Json(name = "role_id")
  val roleId: Int = 0,
  @Json(name = "role_group_id")
  val roleGroupId: Int = 0,
  @Json(name = "scenario_id")
  var scenarioId: Int = 0
) {
  /**
   * 问题消息
   */
  fun questionMessage(): ListItemParams? {
    // An empty question, or a type other than 0 or 1, returns null, so callers must handle a
    // missing item.
    if (question.isNotEmpty()) {
      if (type == 0) {
        return ChatEvent(id, question, roleId, cardId)
      } else if (type == 1) {
        return ImageMessage(id, roleId, cardId, question, unlock = unlock, point = point)
      }
    }
    return null;
  }

  /**
   * 回复消息
   */
  fun replyMessage(): ListItemParams? {
    if (reply.isNotEmpty()) {
      if (type == 0) {
        // The reply side passes an extra false argument that the question side leaves at its
        // default.
        return ChatEvent(id, reply, roleId, cardId, false)
      } else if (type == 1) {
        // Arguments here are positional, with false in fifth place, while the question side passes
        // unlock and point by name.
        return ImageMessage(id, roleId, cardId, reply, false, unlock, point)
      }
    }
    return null;
  }
}
