/*
 * Converts ImageResp to and from JSON. One adapter each for Int, String and Boolean is shared
 * across the fields of that type. fromJson matches each name against the option list by index and
 * reads the value with the matching adapter. Each field read clears its own bit in a seven-bit
 * mask. If all seven keys appear, it calls the normal constructor. Otherwise it calls the cached
 * default-argument constructor with the mask so that missing fields get their defaults.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageRespJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResp>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering this list also
   * requires renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_id", "id", "point", "reply",
      "surplus", "type", "unlock")

  /**
   * Serves the four Int fields: cardId, point, surplus and type.
   */
  private val intAdapter: JsonAdapter<Int>

  private val stringAdapter: JsonAdapter<String>

  private val booleanAdapter: JsonAdapter<Boolean>

  @Volatile
  private var constructorRef: Constructor<ImageResp>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageResp").append(')')
  }

  init {
    intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cardId")
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "unlock")
  }

  public override fun fromJson(reader: JsonReader): ImageResp {
    // Primitive locals start at placeholder values; when a key is missing, the mask makes the
    // constructor ignore the placeholder and use the declared default.
    var cardId: Int = 0
    var id: String? = null
    var point: Int = 0
    var reply: String? = null
    var surplus: Int = 0
    var type: Int = 0
    var unlock: Boolean = false
    // A set bit marks a parameter that was not read and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        cardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
            "card_id", reader)
        // Cases 0 to 6 clear bits 0x1 through 0x40 in the same order as the options, and a JSON
        // null for any key throws instead of defaulting.
        mask0 = mask0 and 0x1.inv()
      }
      1 -> {
        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        mask0 = mask0 and 0x2.inv()
      }
      2 -> {
        point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
            reader)
        mask0 = mask0 and 0x4.inv()
      }
      3 -> {
        reply = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply", "reply",
            reader)
        mask0 = mask0 and 0x8.inv()
      }
      4 -> {
        surplus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surplus",
            "surplus", reader)
        mask0 = mask0 and 0x10.inv()
      }
      5 -> {
        type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        mask0 = mask0 and 0x20.inv()
      }
      6 -> {
        unlock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlock",
            "unlock", reader)
        mask0 = mask0 and 0x40.inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // -128 is -1 with bits 0 to 6 cleared, meaning every key was read. If only "unlock" is absent,
    // mask0 is -64 and this check fails.
    if (mask0 == -128) {
      return ImageResp(
          cardId = cardId,
          id = id!!,
          point = point,
          reply = reply!!,
          surplus = surplus,
          type = type,
          unlock = unlock
            )
    }
    // Missing values are filled in by the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<ImageResp> = this.constructorRef
        ?: ImageResp::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask is passed as the extra Int parameter, and null fills the marker slot.
    return localConstructor.newInstance(cardId, id, point, reply, surplus, type, unlock, mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value_: ImageResp?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all seven keys in a fixed order, including fields that still hold their default
    // values.
    writer.beginObject()
    writer.name("card_id")
    intAdapter.toJson(writer, value_.cardId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("reply")
    stringAdapter.toJson(writer, value_.reply)
    writer.name("surplus")
    intAdapter.toJson(writer, value_.surplus)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("unlock")
    booleanAdapter.toJson(writer, value_.unlock)
    writer.endObject()
  }
}
