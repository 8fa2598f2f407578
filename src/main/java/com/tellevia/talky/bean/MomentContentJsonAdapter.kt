/*
 * Moshi adapter for MomentContent that tracks keys in a bit mask, with bit 0 for id and bit 1 for
 * qa_type. If either key is unseen, fromJson builds the object through the cached default-argument
 * constructor, so the declared defaults apply. toJson always writes both keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import unnamed.JsonDefaults
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MomentContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MomentContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "qa_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  /**
   * Reflective constructor, stored the first time an object lacks a key and reused after that.
   */
  @Volatile
  private var cachedConstructor: Constructor<MomentContent>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): MomentContent {
    var id: Int? = JsonDefaults.defaultValue(reader, 0)
    var qaType: Int? = id

    var mask0 = -1
    // Unknown keys are skipped; a JSON null for either key throws instead of using the default.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          qaType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qaType", "qa_type",
                  reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffffffc means both low bits were cleared, so both keys appeared.
    if (mask0 == 0xfffffffc.toInt()) {
      return MomentContent(
                    id = id!!,
                    qaType = qaType!!
                )
    } else {
      // Example: {"id": 7} leaves mask0 at 0xfffffffe; bit 1 is still set, so the synthetic
      // constructor ignores the qaType passed in and uses its default of 1, giving
      // MomentContent(7, 1).
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MomentContent> =
          this.cachedConstructor
          ?: MomentContent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { cachedConstructor = it }

      return localConstructor.newInstance(
                    id,
                    qaType,
                    mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MomentContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id); writer.name("qa_type");
    intAdapter.toJson(writer, value_.qaType); writer.endObject();
  }

  override fun toString(): String = "GeneratedJsonAdapter(MomentContent)"
}
