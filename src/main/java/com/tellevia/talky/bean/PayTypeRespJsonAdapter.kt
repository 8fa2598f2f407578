package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.SizedStrings

/**
 * GeneratedJsonAdapter for [PayTypeResp].
 */
class PayTypeRespJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayTypeResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val typeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<PayTypeResp>? = null

  override fun toString(): String = SizedStrings.build(33, "GeneratedJsonAdapter(PayTypeResp)")

  override fun fromJson(reader: JsonReader): PayTypeResp {
    // Opens the object and yields the default value
    var type: Int? = 0.also { reader.beginObject() }
    // -1 means no field has been read yet. Reading "type" assigns 0xfffffffe directly because
    // there is only one bit to clear.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here rather than falling back to the default. Only an absent key
          // uses the default.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "type" was absent, bit 0 stays set and the defaults constructor uses the declared 0. The
    // placeholder value is then ignored.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PayTypeResp(
          type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PayTypeResp> = this.constructorRef ?:
          PayTypeResp::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          type,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PayTypeResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // Writes the value and closes the object
    typeAdapter.toJson(writer, value_.type); writer.endObject()
  }
}
