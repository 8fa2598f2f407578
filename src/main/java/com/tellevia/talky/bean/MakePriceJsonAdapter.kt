/*
 * Reads and writes MakePrice as a JSON object with the keys intimacy and point, both handled by
 * one nullable Int adapter. fromJson clears one mask bit for each key it sees. When both keys
 * appear it uses the primary constructor. Otherwise it uses the synthetic default-argument
 * constructor, cached in constructorRef, which fills in the missing values.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class MakePriceJsonAdapter(moshi: Moshi) : JsonAdapter<MakePrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("intimacy", "point")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "intimacy")

  @Volatile
  private var constructorRef: Constructor<MakePrice>? = null


  override fun fromJson(reader: JsonReader): MakePrice {
    var intimacy: Int? = null
    var point:Int?=null
    // Each bit still set marks a property absent from the JSON, filled by the constructor default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted and kept as null. It still clears the bit, so it
          // replaces the default of 0 instead of triggering it.
          intimacy = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x01.inv())
        }
        1 -> {
          point = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x02.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"intimacy":3} leaves mask0 at -2, so intimacy is 3 and point takes its default of
    // 0.
    return if (mask0 == -4) {
      MakePrice(intimacy,point)
    } else {
      val localConstructor =constructorRef
      ?: kotlin.runCatching {
        MakePrice::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      }.onSuccess {
        constructorRef = it
      }.getOrThrow()
      // An absent field is passed here as null; its set bit in mask0 makes the constructor use the
      // default instead.
      localConstructor.newInstance(intimacy,point, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MakePrice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("intimacy")
    nullableIntAdapter.toJson(writer, value.intimacy)
    writer.name("point")
    nullableIntAdapter.toJson(writer, value.point)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakePrice)"
}
