/*
 * Reads and writes Speech as a JSON object with keys name and code. fromJson records which keys it
 * read in a two-bit mask, uses the plain constructor when both arrived, and otherwise the cached
 * synthetic defaults constructor so a missing key becomes an empty string. A JSON null for either
 * key throws, and unknown keys are skipped.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class SpeechJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Speech>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var cachedConstructor: Constructor<Speech>? = null

  override fun fromJson(reader: JsonReader): Speech {
    var name: String? = null
    var code: String? = null
    // Bit 0 tracks name and bit 1 tracks code; a set bit means that key has not been read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
            mask = mask and (1 shl 0).inv()
        }
        1 -> {
            code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                reader)
            mask = mask and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. Example: {"name":"a"} leaves 0xfffffffe, so the
    // reflective path runs and code takes its default.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with default values are present, so we can use the constructor directly
      return Speech(
          name = name!!,
          code = code!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Speech> = cachedConstructor ?: kotlin.run {
          // Signature is name and code, then the int mask and the DefaultConstructorMarker; the
          // result is cached for later calls.
          val tmpConstructor = Speech::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          cachedConstructor = tmpConstructor
          tmpConstructor
      }
      // A missing field is passed as null and replaced by its default because its mask bit is set;
      // the final null fills the marker.
      return localConstructor.newInstance(
          name,
          code,
          mask,
          null
      )
    }
  }

  /**
   * Writes both keys on every call; passing null throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Speech?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Speech)"
}
