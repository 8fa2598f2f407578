/*
 * Reads and writes a TalkDesign as a JSON object with keys "r" and "u", handing each value to the
 * style adapter obtained from Moshi. fromJson clears one mask bit per key it reads. If both keys
 * were present it calls the plain constructor. Otherwise it reflectively calls the defaults
 * constructor, so any absent field takes its declared default.
 */
package com.tellevia.talky.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TalkDesignJsonAdapter(moshi: Moshi) : JsonAdapter<TalkDesign>() {

  private val options: JsonReader.Options = JsonReader.Options.of("r", "u")

  private val roleAdapter: JsonAdapter<RoleDialogueStyle> = moshi.adapter(RoleDialogueStyle::class.java,
      emptySet(), "role")

  private val userAdapter: JsonAdapter<UserDialogueStyle> = moshi.adapter(UserDialogueStyle::class.java,
      emptySet(), "user")

  @Volatile
  private var constructorCache: Constructor<TalkDesign>? = null

  override fun fromJson(reader: JsonReader): TalkDesign {
    reader.beginObject()
    var role: RoleDialogueStyle? = null
    var user: UserDialogueStyle? = null
    // All bits start set; bit 0 marks role and bit 1 marks user as still unread, and set bits
    // later select defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null under a present key throws rather than falling back to the
          // default.
          role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "r", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "u", reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read and the non-null assertions hold.
    return if (mask0 == -4) {
      TalkDesign(   role = role!!,
       user = user!!
      )
    } else {
      // The lookup runs once and is cached; two threads racing on the first call just repeat it.
      val localConstructor: Constructor<TalkDesign> = this.constructorCache ?:
          TalkDesign::class.java.getDeclaredConstructor(RoleDialogueStyle::class.java,
              UserDialogueStyle::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(role,
          user,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TalkDesign?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("r")
    roleAdapter.toJson(writer, value.role)
    writer.name("u")
    userAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("TalkDesign").append(')')
  }
}
