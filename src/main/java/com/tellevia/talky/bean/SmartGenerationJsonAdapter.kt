/*
 * Converts SmartGeneration to and from JSON objects for Moshi. fromJson reads the seven keys in
 * any order through the options table, decodes strings and the int gender with the shared
 * adapters, and clears one mask bit per key seen. With all seven present it calls the constructor
 * directly; otherwise it calls the cached synthetic defaults constructor with the mask so absent
 * fields get their defaults. toJson writes all seven keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class SmartGenerationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmartGeneration>() {
  /**
   * selectName returns the index in this list, which picks the branch in fromJson and the mask bit
   * that branch clears.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "gender", "personality", "scenario", "first_msg",
      "example_chat", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "gender")

  @Volatile
  private var cachedConstructor: Constructor<SmartGeneration>? = null

  override fun fromJson(reader: JsonReader): SmartGeneration {
    var name: String? = null
    // Starts at 0 because it is passed to an int parameter through reflection even when gender is
    // absent; a null there could not be unboxed, while 0 is ignored because its mask bit stays
    // set.
    var gender: Int? = 0
    var personality: String? = null
    var scenario: String? = null
    var firstMsg: String? = null
    var exampleChat: String? = null
    var description: String? = null
    // Bit n is 1 while the key at options index n has not been read.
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
            // A JSON null for gender, like for every key here, throws instead of falling back to
            // 0.
            gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
                reader)
            mask = mask and (1 shl 1).inv()
        }
        2 -> {
            personality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personality",
                "personality", reader)
            mask = mask and (1 shl 2).inv()
        }
        3 -> {
            scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
                "scenario", reader)
            mask = mask and (1 shl 3).inv()
        }
        4 -> {
            firstMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMsg",
                "first_msg", reader)
            mask = mask and (1 shl 4).inv()
        }
        5 -> {
            exampleChat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exampleChat",
                "example_chat", reader)
            mask = mask and (1 shl 5).inv()
        }
        6 -> {
            description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                "description", reader)
            mask = mask and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their full value, so added server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly bits 0 to 6 cleared, so all seven keys were read. Example: only name
    // and gender read gives 0xfffffffc, and the reflective constructor fills the other five with
    // defaults.
    if (mask == 0xffffff80.toInt()) {
      // All parameters with default values are present, so we can use the constructor directly
      return SmartGeneration(
          name = name!!,
          gender = gender!!,
          personality = personality!!,
          scenario = scenario!!,
          firstMsg = firstMsg!!,
          exampleChat = exampleChat!!,
          description = description!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SmartGeneration> = cachedConstructor ?: kotlin.run {
          // Matches the synthetic constructor: the seven declared parameter types, then the int
          // mask and the DefaultConstructorMarker.
          val tmpConstructor =
                  SmartGeneration::class.java.getDeclaredConstructor(String::class.java,
                  Int::class.javaPrimitiveType, String::class.java, String::class.java,
                  String::class.java, String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          cachedConstructor = tmpConstructor
          tmpConstructor
      }
      // Unread String fields are passed as null; set mask bits tell the constructor to replace
      // them with defaults, and the final null fills the marker.
      return localConstructor.newInstance(
          name,
          gender,
          personality,
          scenario,
          firstMsg,
          exampleChat,
          description,
          mask,
          null
      )
    }
  }

  /**
   * Writes every field, defaults included, so the output holds all seven keys for fromJson to read
   * back.
   */
  override fun toJson(writer: JsonWriter, value_: SmartGeneration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("personality")
    stringAdapter.toJson(writer, value_.personality)
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("first_msg")
    stringAdapter.toJson(writer, value_.firstMsg)
    writer.name("example_chat")
    stringAdapter.toJson(writer, value_.exampleChat)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SmartGeneration)"
}
