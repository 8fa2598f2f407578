/*
 * Maps FlashProduct to and from a JSON object with the keys id, type, price, old_price, point,
 * status and apple_id. fromJson tracks in a bit mask the six properties that have Kotlin defaults.
 * apple_id has no default, so it is checked separately, and reading fails if it is absent. When
 * every defaulted key appeared, the primary constructor is called; otherwise a reflective
 * constructor cached in constructorRef supplies the defaults, and toJson writes all seven keys in
 * the order above.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlashProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlashProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "price", "old_price",
      "point", "status", "apple_id")

  /**
   * This adapter is shared by id, type, point and status, and doubleAdapter likewise serves both
   * price and oldPrice.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appleId")

  @Volatile
  private var constructorRef: Constructor<FlashProduct>? = null

  override fun fromJson(reader: JsonReader): FlashProduct {
    var id: Int = 0
    // This 0 is used only when "type" is read. If "type" is absent, the mask bit stays set and the
    // defaults constructor yields FlashProduct's default of 2, not 0.
    var type: Int = 0
    var price: Double = 0.0
    var oldPrice: Double = 0.0
    var point: Int = 0
    var status: Int = 0
    var appleId: String? = null
    // A cleared bit marks a defaulted property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          oldPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice",
              "old_price", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        // No mask bit is cleared here because appleId has no default; its presence is checked by
        // the null tests after the loop.
        6 -> appleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appleId",
            "apple_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 means bits 0 through 5 are all clear. A missing "type" leaves bit 1 set, which gives
    // -62, so the reflective path runs.
    if (mask0 == -64) {
      // Every defaulted property was present, so the primary constructor can be called directly.
      return FlashProduct(
          id = id,
          type = type,
          price = price,
          oldPrice = oldPrice,
          point = point,
          status = status,
          appleId = appleId ?: throw Util.missingProperty("appleId", "apple_id", reader)
      )
    }
    // The synthetic defaults constructor fills in the properties that were absent.
    val localConstructor: Constructor<FlashProduct> = this.constructorRef
        ?: FlashProduct::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing apple_id throws before the reflective call, so the constructor never receives a
    // null String. mask0 follows it, then null for the marker.
    return localConstructor.newInstance(id, type, price, oldPrice, point, status,
        appleId ?: throw Util.missingProperty("appleId", "apple_id", reader), mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: FlashProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("old_price")
    doubleAdapter.toJson(writer, value_.oldPrice)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("apple_id")
    stringAdapter.toJson(writer, value_.appleId)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the result: 21 for the prefix, 12 for FlashProduct and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FlashProduct").append(')')
    }
}
