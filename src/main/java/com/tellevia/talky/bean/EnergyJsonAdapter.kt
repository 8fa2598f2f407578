/*
 * Reads and writes Energy as a JSON object whose "point" key fills flash and whose "surplus" key
 * fills surplus. fromJson records in a bit mask which of the two keys appeared. It calls the
 * primary constructor when both did, and otherwise a cached reflective defaults constructor.
 * toJson always writes both keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnergyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Energy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("point", "surplus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "flash")

  @Volatile
  private var constructorRef: Constructor<Energy>? = null

  override fun fromJson(reader: JsonReader): Energy {
    var flash: Int = 0
    var surplus: Int = 0
    // A cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          flash = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flash", "point",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          surplus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surplus",
              "surplus", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared. If only "point" is present, the mask is -2 with bit 1
    // still set, so surplus comes from Energy's default of 0.
    if (mask0 == -4) {
      // Every property was present, so the primary constructor can be called directly.
      return Energy(
          flash = flash,
          surplus = surplus
      )
    }
    // The synthetic defaults constructor fills in the properties that were absent.
    val localConstructor: Constructor<Energy> = this.constructorRef
        ?: Energy::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the constructor signature looked up above: the two values, then the
    // mask, then null for the marker.
    return localConstructor.newInstance(flash, surplus, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Energy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point")
    intAdapter.toJson(writer, value_.flash)
    writer.name("surplus")
    intAdapter.toJson(writer, value_.surplus)
    writer.endObject()
  }

 /**
  * 28 is the 21-character prefix plus 6 for Energy and 1 for the parenthesis.
  */
 override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Energy").append(')')
    }
}
