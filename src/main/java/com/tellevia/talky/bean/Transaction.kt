/*
 * Holds one transaction record parsed by Moshi from snake_case keys, with each missing key
 * defaulting to an empty string or zero.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transaction(
  @Json(name = "c_time")
  val cTime: String = "",
  @Json(name = "id")
  val id: Int = 0,
  @Json(name = "msg")
  val msg: String = "",
  @Json(name = "num")
  val num: Int = 0,
  @Json(name = "surplus")
  val surplus: Int = 0,
  @Json(name = "type")
  val type: Int = 0,
  @Json(name = "user_id")
  val userId: Int = 0
)
