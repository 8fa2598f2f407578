package com.tellevia.talky.bean

import unnamed.tf1
import unnamed.xf1

/**
 * Every field has a default, so missing keys decode as an empty string or 0.
 */
@xf1(generateAdapter = true)
data class Transaction(
  @tf1(name = "c_time")
  val cTime: String = "",
  @tf1(name = "id")
  val id: Int = 0,
  @tf1(name = "msg")
  val msg: String = "",
  @tf1(name = "num")
  val num: Int = 0,
  @tf1(name = "surplus")
  val surplus: Int = 0,
  @tf1(name = "type")
  val type: Int = 0,
  @tf1(name = "user_id")
  val userId: Int = 0
)
