package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.SizedStrings

/**
 * GeneratedJsonAdapter for [RoleTag].
 */
class RoleTagJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoleTag>() {
  /**
   * Index 0 is "tag_id" and index 1 is "tag_name" in the when below. Reordering these names means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "tag_name")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val tagNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tagName")

  @Volatile
  private var constructorRef: Constructor<RoleTag>? = null

  override fun toString(): String = SizedStrings.build(29, "GeneratedJsonAdapter(RoleTag)")

  override fun fromJson(reader: JsonReader): RoleTag {
    // Opens the object and yields the default value
    var id: Int? = 0.also { reader.beginObject() }
    var tagName: String? = null
    // Bit 0 tracks "tag_id" and bit 1 tracks "tag_name". A bit left set means that key was absent.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "tag_id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          tagName = tagNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName",
              "tag_name", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys arrived. If only "tag_name" came, the mask is 0xfffffffe and the
    // defaults constructor sets id to 0, whatever its placeholder was.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RoleTag(
          id = id!!,
          tagName = tagName!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RoleTag> = this.constructorRef ?:
          RoleTag::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          tagName,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoleTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag_id")
    // Writes the value, then the next field's name
    idAdapter.toJson(writer, value_.id); writer.name("tag_name")
    // The helper has already written the "tag_name" name, so only the value goes here. Writing the
    // name again would make JsonWriter throw.
    tagNameAdapter.toJson(writer, value_.tagName)
    writer.endObject()
  }
}
