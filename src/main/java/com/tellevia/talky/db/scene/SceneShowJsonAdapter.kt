/*
 * Moshi adapter that turns SceneShow into a JSON object with keys "bot_id" and "is_show", and
 * reads it back. fromJson clears one mask bit for each key it reads. If both keys arrive it builds
 * the object directly. Otherwise it reflectively calls Kotlin's synthetic defaults constructor,
 * whose lookup is cached, so the missing field keeps its declared default. toJson rejects a null
 * value; nullable use needs nullSafe().
 */
package com.tellevia.talky.db.scene

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SceneShowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SceneShow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bot_id",
      "is_show")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
      Int::class.javaPrimitiveType!!, emptySet(), "botId")

  /**
   * The primitive boolean type is requested, so this adapter yields non-null Boolean values for
   * present, non-null JSON.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
      Boolean::class.javaPrimitiveType!!, emptySet(), "isShow")

  @Volatile
  private var constructorRef: Constructor<SceneShow>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SceneShow)"

  override fun fromJson(reader: JsonReader): SceneShow {
    // These placeholders reach the constructor only when the matching mask bit says to ignore
    // them.
    var botId: Int? = 0
    var isShow: Boolean? = false
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      // Index 0 is bot_id and 1 is is_show, following the order given to options; unknown keys
      // give -1.
      when (reader.selectName(options)) {
        0 -> {
            // bot_id
            botId = intAdapter.fromJson(reader) ?: throw unexpectedNull("botId",
                "bot_id",
                reader)
            mask = mask and 1.inv()
        }
        1 -> {
            // is_show
            isShow = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isShow",
                "is_show",
                reader)
            mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 are both cleared. If only is_show arrives, mask is -3, and botId falls
    // back to 0 through the reflective path.
    if (mask == -4) {
      return SceneShow(
          botId = botId!!,
          isShow = isShow!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SceneShow> = this.constructorRef ?:
          SceneShow::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the synthetic signature: the two field values, the default mask, then
      // null for the marker.
      return localConstructor.newInstance(
          botId,
          isShow,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SceneShow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bot_id")
    intAdapter.toJson(writer, value_.botId); writer.name("is_show")
    // isShow is always written, including when it is false.
    booleanAdapter.toJson(writer, value_.isShow)
    writer.endObject()
  }
}
