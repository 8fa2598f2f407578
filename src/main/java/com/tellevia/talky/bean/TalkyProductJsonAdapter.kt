/*
 * Reads and writes TalkyProduct as a JSON object with the keys "first_pay" and "list", skipping
 * any other keys. fromJson clears one mask bit for each key it finds. If both keys are present, it
 * builds the object directly; otherwise it passes the mask to a cached Kotlin defaults
 * constructor, so missing properties take their declared defaults.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TalkyProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TalkyProduct>() {
  @Volatile
  private var constructorRef: Constructor<TalkyProduct>? = null

  private val options: JsonReader.Options =
      JsonReader.Options.of("first_pay", "list")

  /**
   * Typed as nullable because first_pay may be JSON null, which fromJson stores as is.
   */
  private val nullableFlashProductAdapter: JsonAdapter<FlashProduct?> =
      moshi.adapter(FlashProduct::class.java, emptySet(), "firstPay")

  private val listOfFlashProductAdapter: JsonAdapter<List<FlashProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FlashProduct::class.java),
      emptySet(), "list")

  override fun fromJson(reader: JsonReader): TalkyProduct {
    var firstPay: FlashProduct? = null
    var list: List<FlashProduct>? = null
    // A cleared bit marks a property read from JSON; set bits take the constructor default
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null here is kept and still counts as present, so firstPay becomes null and does not
          // take its default.
          firstPay = nullableFlashProductAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // An explicit "list": null is an error, while a missing "list" key falls back to the
          // empty default.
          list = listOfFlashProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
              "list", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only bits 0 and 1 clear, meaning both keys were read.
    if (mask0 == 0xfffffffc.toInt()) {
      return TalkyProduct(
          firstPay = firstPay,
          list = list!!
      )
    }
    val localConstructor: Constructor<TalkyProduct> = this.constructorRef
        ?: TalkyProduct::class.java.getDeclaredConstructor(FlashProduct::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For example, {"first_pay":{...}} alone leaves mask0 = 0xfffffffe. Bit 1 is still set, so the
    // null list is discarded and the constructor uses listOf().
    return localConstructor.newInstance(firstPay, list, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: TalkyProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_pay")
    nullableFlashProductAdapter.toJson(writer, value.firstPay)
    writer.name("list")
    listOfFlashProductAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TalkyProduct)"
}
