/*
 * Maps a JSON object with four string keys to Reward and back. fromJson reads each known key
 * through one shared String adapter and records each key that appeared as a cleared mask bit. If
 * all keys arrived, it builds Reward directly; otherwise it uses the reflected defaults
 * constructor cached in constructorRef. Unknown keys are skipped, and an explicit JSON null for a
 * known key throws. toJson always writes all four keys in the same order as the options list.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.SizedStrings

/**
 * GeneratedJsonAdapter for [Reward].
 */
class RewardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Reward>() {
  /**
   * Positions 0 to 3 here must match the when branches in fromJson and mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_buy_page_id",
      "ad_chat_page_id", "ad_normal_id", "ad_sign_page_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "budId")

  @Volatile
  private var constructorRef: Constructor<Reward>? = null

  override fun toString(): String = SizedStrings.build(28, "GeneratedJsonAdapter(Reward)")

  override fun fromJson(reader: JsonReader): Reward {
    var budId: String? = null
    var chatId: String? = null
    var normalId: String? = null
    var signId: String? = null
    // Example: a payload with only ad_buy_page_id and ad_normal_id clears bits 0 and 2, ending at
    // 0xfffffffa, so the defaults constructor fills chatId and signId.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          budId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("budId",
              "ad_buy_page_id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          chatId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId",
              "ad_chat_page_id", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          normalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normalId",
              "ad_normal_id", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          signId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signId",
              "ad_sign_page_id", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all clear, so every local is non-null and the !! casts
    // hold.
    return if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Reward(
          budId = budId!!,
          chatId = chatId!!,
          normalId = normalId!!,
          signId = signId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Reward> = this.constructorRef ?:
          Reward::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          budId,
          chatId,
          normalId,
          signId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Reward?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_buy_page_id")
    stringAdapter.toJson(writer, value_.budId)
    writer.name("ad_chat_page_id")
    stringAdapter.toJson(writer, value_.chatId)
    writer.name("ad_normal_id")
    stringAdapter.toJson(writer, value_.normalId)
    writer.name("ad_sign_page_id")
    stringAdapter.toJson(writer, value_.signId)
    writer.endObject()
  }
}
