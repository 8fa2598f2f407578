/*
 * Converts CoverImage to and from a JSON object with keys url, width and height, using one String
 * and one Int adapter from Moshi. fromJson clears a mask bit for each key read and skips unknown
 * keys. With all three present it calls the primary constructor; otherwise it finds the defaults
 * constructor by reflection, caches it, and lets absent keys take CoverImage's defaults. toJson
 * always writes all three keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class CoverImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoverImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<CoverImage>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("CoverImage").append(')')
  }

  override fun fromJson(reader: JsonReader): CoverImage {
    var url: String? = null
    // These start at 0, not null, because newInstance unboxes them into primitive int parameters.
    var width: Int? = 0
    var height: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          // A JSON null for width or height throws rather than falling back to the default 0.
          width = intAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          height = intAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height", reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read: call the primary constructor directly.
    if (mask0 == 0xfffffff8.toInt()) {
      return CoverImage(
          url = url as String,
          width = width as Int,
          height = height as Int
      )
    }
    // Some properties are missing: the synthetic constructor fills in their defaults from the mask.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CoverImage> = this.constructorRef ?:
        CoverImage::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@CoverImageJsonAdapter.constructorRef = this
    }
    // For {"url":"a"}, mask0 is 0xFFFFFFFE, so width and height take their default 0 and the zeros
    // passed here are ignored; an empty object gives CoverImage("", 0, 0).
    return localConstructor.newInstance(
        url,
        width,
        height,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CoverImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)

    writer.name("width")
    intAdapter.toJson(writer, value.width)

    writer.name("height")
    intAdapter.toJson(writer, value.height)

    writer.endObject()
  }
}
