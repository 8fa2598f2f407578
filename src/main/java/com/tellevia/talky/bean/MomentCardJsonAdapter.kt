/*
 * Converts MomentCard to and from JSON with Moshi, reading the eight keys in any order and
 * skipping unknown ones. fromJson records which keys were seen in a bit mask. When some keys are
 * absent, it calls MomentCard's synthetic default-argument constructor through reflection so that
 * the data class defaults fill the gaps. That reflected constructor is looked up once and then
 * cached. toJson always writes all eight keys in a fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import unnamed.JsonDefaults
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MomentCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MomentCard>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_id", "img_url", "role_id", "type",
      "role_name", "num", "chat_rec", "style")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imgUrl")

  private val chatRecListAdapter: JsonAdapter<List<ChatRec>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatRec::class.java), emptySet(),
      "chatRec")

  /**
   * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
   * each look it up, and either result works.
   */
  @Volatile
  private var cachedConstructor: Constructor<MomentCard>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): MomentCard {
    // These starting values never reach the result: a present key overwrites its variable, and an
    // absent key keeps its mask bit set, so the constructor uses the declared default instead.
    var cardId: Int? = JsonDefaults.defaultValue(reader, 0)
    var imgUrl: String? = null
    var roleId: Int? = cardId
    var type: Int? = cardId
    var roleName: String? = null
    var cardNum: Int? = cardId
    var chatRec: List<ChatRec>? = null
    var style: String? = null

    // Bit n stays set until the n-th key in options is read; -1 means every field still needs its
    // default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with Util.unexpectedNull rather than falling back to
          // the default.
          cardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "card_id",
                  reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "img_url",
                  reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          roleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId", "role_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          roleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "role_name",
                  reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum", "num", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          chatRec = chatRecListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatRec",
                  "chat_rec", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All eight low bits cleared means every key was present, so the primary constructor runs
    // without reflection.
    if (mask0 == 0xffffff00.toInt()) {
      return MomentCard(
                    cardId = cardId!!,
                    imgUrl = imgUrl!!,
                    roleId = roleId!!,
                    type = type!!,
                    name = roleName!!,
                    cardNum = cardNum!!,
                    chatRec = chatRec!!,
                    style = style!!
                )
    } else {
      // Example: JSON holding only card_id and style leaves mask0 as 0xffffff7e; bits 1 to 6 are
      // still set, so imgUrl through chatRec take their declared defaults and the nulls passed for
      // them are ignored.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MomentCard> =
          this.cachedConstructor
          ?: MomentCard::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType,
              List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { cachedConstructor = it }

        // The trailing null fills the DefaultConstructorMarker parameter that the synthetic
        // constructor signature requires.
        return localConstructor.newInstance(
                    cardId,
                    imgUrl,
                    roleId,
                    type,
                    roleName,
                    cardNum,
                    chatRec,
                    style,
                    mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MomentCard?) {
    // Nullable values must be wrapped with nullSafe(); a bare null here throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("card_id")
    intAdapter.toJson(writer, value_.cardId); writer.name("img_url");
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("role_id")
    intAdapter.toJson(writer, value_.roleId); writer.name("type");
    intAdapter.toJson(writer, value_.type); writer.name("role_name");
    stringAdapter.toJson(writer, value_.name)
    writer.name("num")
    intAdapter.toJson(writer, value_.cardNum); writer.name("chat_rec");
    chatRecListAdapter.toJson(writer, value_.chatRec)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MomentCard)"
}
