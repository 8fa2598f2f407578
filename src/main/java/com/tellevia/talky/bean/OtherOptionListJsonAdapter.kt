/*
 * Converts between OtherOptionList and a JSON object whose keys nsfw_on, nsfw_off and param_list
 * each hold a list of OtherOption. fromJson reads the object once and passes each known key's
 * value to one shared list adapter. It clears one mask bit for each key it sees. The final mask
 * decides whether to call the plain constructor or Kotlin's synthetic defaults constructor, which
 * is looked up by reflection once and then cached. toJson always writes all three keys in a fixed
 * order.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.SizedStrings

/**
 * GeneratedJsonAdapter for [OtherOptionList].
 */
class OtherOptionListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtherOptionList>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is nsfw_on, 1 is nsfw_off and
   * 2 is param_list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nsfw_on", "nsfw_off",
      "param_list")

  /**
   * One adapter serves all three properties because they share the type List<OtherOption>.
   */
  private val listAdapter: JsonAdapter<List<OtherOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, OtherOption::class.java),
      emptySet(), "onList")

  @Volatile
  private var constructorRef: Constructor<OtherOptionList>? = null

  override fun toString(): String = SizedStrings.build(37, "GeneratedJsonAdapter(OtherOptionList)")

  override fun fromJson(reader: JsonReader): OtherOptionList {
    var onList: List<OtherOption>? = null
    var offList: List<OtherOption>? = null
    var otherOptions: List<OtherOption>? = null
    // The mask starts with every bit set, and reading a key clears bit 0, 1 or 2. If a key is
    // repeated, the same bit is cleared again and the last value wins.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          onList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onList", "nsfw_on",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          offList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offList",
              "nsfw_off", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          otherOptions = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherOptions",
              "param_list", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all three keys arrived are bits 0 to 2 clear, giving 0xfffffff8. A missing key
    // leaves its bit set, so the defaults constructor uses that property's declared default
    // instead of the null passed in.
    return if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OtherOptionList(
          onList = onList!!,
          offList = offList!!,
          otherOptions = otherOptions!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<OtherOptionList> = this.constructorRef ?:
          OtherOptionList::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          onList,
          offList,
          otherOptions,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OtherOptionList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nsfw_on")
    listAdapter.toJson(writer, value_.onList)
    writer.name("nsfw_off")
    listAdapter.toJson(writer, value_.offList)
    writer.name("param_list")
    listAdapter.toJson(writer, value_.otherOptions)
    writer.endObject()
  }
}
