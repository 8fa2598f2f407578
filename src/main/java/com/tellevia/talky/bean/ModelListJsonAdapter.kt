/*
 * Converts ModelList to and from JSON with Moshi, decoding both keys with one shared list adapter.
 * fromJson tracks which keys it has seen in a bit mask. When a key is absent, it calls a
 * constructor by reflection so that the list falls back to its empty-list default.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ModelListJsonAdapter(moshi: Moshi) : JsonAdapter<ModelList>() {
  /**
   * Index 0 is real and index 1 is cartoon; these indexes are also the mask bits cleared below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("real", "cartoon")

  /**
   * Both properties share this adapter because they have the same List<CreateModelStyle> type.
   */
  private val listAdapter: JsonAdapter<List<CreateModelStyle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreateModelStyle::class.java),
      emptySet(), "real")

  @Volatile
  private var cachedConstructor: Constructor<ModelList>? = null
public override fun fromJson(reader: JsonReader): ModelList {
    var real: List<CreateModelStyle>? = null
    var cartoon: List<CreateModelStyle>? = null
    // Starts with all bits set; a key present with JSON null throws instead of clearing its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          real = this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("real", "real",
              reader)

          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          cartoon = this.listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartoon",
              "cartoon", reader)

          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only bits 0 and 1 are used, so both keys present gives 0xFFFFFFFC; with only real present
    // the mask is 0xFFFFFFFE, and cartoon becomes emptyList() through the reflective path.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return ModelList(real!!, cartoon!!)
    } else {
      val localConstructor: Constructor<ModelList>? = this.cachedConstructor
      val constructor: Constructor<ModelList> = localConstructor ?:
          ModelList::class.java.getDeclaredConstructor(List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // The mask picks which arguments take defaults, and null fills the marker parameter.
      return constructor.newInstance(real, cartoon, mask0, null)
    }
  }

  /**
   * Always writes both keys, real first, and throws on a null ModelList instead of writing JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value: ModelList?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("real")
    this.listAdapter.toJson(writer, value.real)
    writer.name("cartoon")
    this.listAdapter.toJson(writer, value.cartoon)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ModelList)"
}
