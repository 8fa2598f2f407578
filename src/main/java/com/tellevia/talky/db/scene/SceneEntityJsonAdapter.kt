/*
 * Moshi adapter that turns SceneEntity into a JSON object with keys "bot_id" and "scene", and
 * reads it back. fromJson records in a bit mask which keys were present. When both are present it
 * calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so a missing field takes its declared default. That constructor is looked up once
 * and cached in a volatile field.
 */
package com.tellevia.talky.db.scene

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SceneEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SceneEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bot_id",
      "scene")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
      Int::class.javaPrimitiveType!!, emptySet(), "botId")

  @Volatile
  private var constructorRef: Constructor<SceneEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SceneEntity)"

  override fun fromJson(reader: JsonReader): SceneEntity {
    var botId: Int? = 0
    var scene: Int? = 0
    // -1 has every bit set, and a set bit means "use the default". Bit 0 stands for bot_id and bit
    // 1 for scene.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key it doesn't know.
      when (reader.selectName(options)) {
        0 -> {
            // bot_id
            botId = intAdapter.fromJson(reader) ?: throw unexpectedNull("botId",
                "bot_id",
                reader)
            mask = mask and 1.inv()
        }
        1 -> {
            // scene
            scene = intAdapter.fromJson(reader) ?: throw unexpectedNull("scene",
                "scene",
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
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read. If only bot_id is present, mask
    // is -2 and scene later gets its default 0.
    if (mask == -4) {
      return SceneEntity(
          botId = botId!!,
          scene = scene!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SceneEntity> = this.constructorRef ?:
          SceneEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing field is still passed with its 0 placeholder, and the mask tells the constructor
      // to ignore it. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          botId,
          scene,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SceneEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bot_id")
    // Both keys are always written, even when they hold default values.
    intAdapter.toJson(writer, value_.botId); writer.name("scene")
    intAdapter.toJson(writer, value_.scene); writer.endObject()
  }
}
