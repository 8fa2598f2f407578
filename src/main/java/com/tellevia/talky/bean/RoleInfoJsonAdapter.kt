/*
 * Reads and writes RoleInfo as a JSON object with keys bot_info and card_list. Each key has its
 * own delegate adapter, obtained from Moshi when this adapter is constructed. fromJson tracks
 * which keys arrived in a bit mask. It calls the direct constructor when both keys arrived and the
 * cached reflective defaults constructor otherwise. toJson writes both keys every time.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.SizedStrings

/**
 * GeneratedJsonAdapter for [RoleInfo].
 */
class RoleInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoleInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bot_info", "card_list")

  private val botInfoAdapter: JsonAdapter<BotInfo> = moshi.adapter(BotInfo::class.java, emptySet(),
      "botInfo")

  private val cardListAdapter: JsonAdapter<List<Card>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
      "cardList")

  @Volatile
  private var constructorRef: Constructor<RoleInfo>? = null

  override fun toString(): String = SizedStrings.build(30, "GeneratedJsonAdapter(RoleInfo)")

  override fun fromJson(reader: JsonReader): RoleInfo {
    var botInfo: BotInfo? = null
    var cardList: List<Card>? = null
    // Bit 0 tracks bot_info and bit 1 tracks card_list; each is cleared when its key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          botInfo = botInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("botInfo",
              "bot_info", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          cardList = cardListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardList",
              "card_list", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is 0xfffffffc, meaning both bits are cleared. With only bot_info present the mask is -2,
    // so the defaults constructor supplies emptyList() for cardList and ignores the null passed
    // for it.
    return if (mask == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      RoleInfo(
          botInfo = botInfo!!,
          cardList = cardList!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RoleInfo> = this.constructorRef ?:
          RoleInfo::class.java.getDeclaredConstructor(BotInfo::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          botInfo,
          cardList,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; only wrapping the adapter with nullSafe()
   * allows null.
   */
  override fun toJson(writer: JsonWriter, value_: RoleInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bot_info")
    botInfoAdapter.toJson(writer, value_.botInfo)
    writer.name("card_list")
    cardListAdapter.toJson(writer, value_.cardList)
    writer.endObject()
  }
}
