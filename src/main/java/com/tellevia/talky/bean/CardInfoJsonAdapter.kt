/*
 * Converts `CardInfo` objects to and from JSON with five snake_case keys. `fromJson` clears one
 * mask bit per key it reads. When all five are present it calls the primary constructor. Otherwise
 * it calls `CardInfo`'s defaults constructor, which it looks up once and caches, so absent keys
 * take their Kotlin defaults. `toJson` always writes all five keys in a fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CardInfo>() {
  /**
   * The index of each name is the `when` branch and mask bit that handle it, so the order here
   * must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("all_card_num", "discount",
      "unlock_all_old_price", "unlock_all_price", "unlock_card_num")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "allCardNum")

  /**
   * `discount` is the only non-Int field, so it gets its own adapter.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter<Double>(Double::class.java, emptySet(), "discount")

  /**
   * Cached after the first incomplete object; racing first calls each look up the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CardInfo>? = null

  /**
   * Capacity 30 matches "GeneratedJsonAdapter(CardInfo)" (21 + 8 + 1).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CardInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): CardInfo {
    // Locals start at zero so primitive slots of the defaults constructor never receive null.
    var allCardNum: Int? = 0
    var discount: Double? = 0.0
    var unlockAllOldPrice: Int? = 0
    var unlockAllPrice: Int? = 0
    var unlockCardNum: Int? = 0
    // Starts all ones; a bit still set after the loop marks a key that was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          allCardNum = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allCardNum", "all_card_num", reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          discount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
              "discount", reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          unlockAllOldPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("unlockAllOldPrice", "unlock_all_old_price", reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          unlockAllPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("unlockAllPrice", "unlock_all_price", reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          unlockCardNum = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("unlockCardNum", "unlock_card_num", reader)
          mask0 = mask0 and (0x00000010).inv()
        }
      }
    }
    reader.endObject()
    // With all five keys read, bits 0x01 to 0x10 are cleared, leaving 0xFFFFFFE0.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters present, we can call the primary constructor directly
      return CardInfo(
          allCardNum = allCardNum!!,
          discount = discount!!,
          unlockAllOldPrice = unlockAllOldPrice!!,
          unlockAllPrice = unlockAllPrice!!,
          unlockCardNum = unlockCardNum!!
      )
    } else {
      // Some parameters are missing: call the synthetic defaults constructor, which
      // fills them in from the bit mask
      val localConstructor = constructorRef ?:
          CardInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // For example, JSON with only "discount" gives mask 0xFFFFFFFD, so the four int fields take
      // their defaults while the parsed discount is used.
      return localConstructor.newInstance(
          allCardNum,
          discount,
          unlockAllOldPrice,
          unlockAllPrice,
          unlockCardNum,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Values equal to their defaults are still written, so every output has all five keys.
    writer.beginObject()
    writer.name("all_card_num")
    intAdapter.toJson(writer, value_.allCardNum)
    writer.name("discount")
    doubleAdapter.toJson(writer, value_.discount)
    writer.name("unlock_all_old_price")
    intAdapter.toJson(writer, value_.unlockAllOldPrice)
    writer.name("unlock_all_price")
    intAdapter.toJson(writer, value_.unlockAllPrice)
    writer.name("unlock_card_num")
    intAdapter.toJson(writer, value_.unlockCardNum)
    writer.endObject()
  }
}
