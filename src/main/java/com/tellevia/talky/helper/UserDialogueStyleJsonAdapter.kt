/*
 * Converts a UserDialogueStyle to and from a JSON object keyed by short names, reading ints and
 * booleans through two shared Moshi adapters. fromJson walks the object once. For each recognised
 * key it stores the value and clears that field's bit in a mask; unknown keys are skipped. If all
 * nine keys appeared it calls the constructor directly. Otherwise it passes the mask to the
 * reflective defaults constructor, so every absent field gets its declared default. toJson writes
 * all nine keys in a fixed order.
 */
package com.tellevia.talky.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDialogueStyleJsonAdapter(moshi: Moshi) : JsonAdapter<UserDialogueStyle>()
    {

  /**
   * Index order sets both the selectName result matched below and the bit each field clears, from
   * bit 0 for "fs" to bit 8 for "oc".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fs", "ti", "di", "tc", "dc",
      "bc", "bca", "oi", "oc")

  /**
   * This adapter serves all six int fields, and booleanAdapter serves all three boolean fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fontSize")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "dialogueItalic")

  @Volatile
  private var constructorCache: Constructor<UserDialogueStyle>? = null

  override fun fromJson(reader: JsonReader): UserDialogueStyle {
    reader.beginObject()
    // These zeros and falses are placeholders: for an absent key the mask makes the defaults
    // constructor replace them.
    var fontSize: Int? = 0
    var dialogueItalic: Boolean? = false
    var descItalic: Boolean? = false
    var dialogueColor: Int? = 0
    var descColor: Int? = 0
    var backgroundColor: Int? = 0
    var backgroundColorAlpha: Int? = 0
    var otherItalic: Boolean? = false
    var otherColor: Int? = 0
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null under a present key throws instead of taking the default.
          fontSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize", "fs", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          dialogueItalic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialogueItalic", "ti",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          descItalic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descItalic", "di", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          dialogueColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialogueColor", "tc", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          descColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descColor", "dc", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          backgroundColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "bc",
              reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          backgroundColorAlpha = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColorAlpha",
              "bca", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          otherItalic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherItalic", "oi", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          otherColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherColor", "oc", reader)
          mask0 = mask0 and 256.inv()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with bits 0 through 8 cleared, meaning all nine keys were present. For example,
    // missing only "oc" leaves bit 8 set, giving -256, which takes the reflective path.
    return if (mask0 == -512) {
      UserDialogueStyle(   fontSize = fontSize!!,
       dialogueItalic = dialogueItalic!!,
       descItalic = descItalic!!,
       dialogueColor = dialogueColor!!,
       descColor = descColor!!,
       backgroundColor = backgroundColor!!,
       backgroundColorAlpha = backgroundColorAlpha!!,
       otherItalic = otherItalic!!,
       otherColor = otherColor!!
      )
    } else {
      // The parameters are the nine field types, then the int mask and the marker type. The lookup
      // is cached in the volatile field, and a concurrent first call just repeats it.
      val localConstructor: Constructor<UserDialogueStyle> = this.constructorCache ?:
          UserDialogueStyle::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The trailing null fills the marker slot; each set mask bit makes the constructor ignore
      // the matching passed value.
      localConstructor.newInstance(fontSize,
          dialogueItalic,
          descItalic,
          dialogueColor,
          descColor,
          backgroundColor,
          backgroundColorAlpha,
          otherItalic,
          otherColor,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserDialogueStyle?) {
    // Null values are rejected, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fs")
    intAdapter.toJson(writer, value.fontSize)
    writer.name("ti")
    booleanAdapter.toJson(writer, value.dialogueItalic)
    writer.name("di")
    booleanAdapter.toJson(writer, value.descItalic)
    writer.name("tc")
    intAdapter.toJson(writer, value.dialogueColor)
    writer.name("dc")
    intAdapter.toJson(writer, value.descColor)
    writer.name("bc")
    intAdapter.toJson(writer, value.backgroundColor)
    writer.name("bca")
    intAdapter.toJson(writer, value.backgroundColorAlpha)
    writer.name("oi")
    booleanAdapter.toJson(writer, value.otherItalic)
    writer.name("oc")
    intAdapter.toJson(writer, value.otherColor)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("UserDialogueStyle").append(')')
  }
}
