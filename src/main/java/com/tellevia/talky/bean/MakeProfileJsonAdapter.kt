/*
 * Maps MakeProfile to a JSON object with two keys. card_list is parsed through Moshi's adapter for
 * List<MakeProfileCard>, and info through Moshi's Info adapter. fromJson records in mask0 which of
 * the two keys arrived. It builds the object directly, or through the default-argument constructor
 * when a key is missing. toJson always writes both keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class MakeProfileJsonAdapter(moshi: Moshi) : JsonAdapter<MakeProfile>() {

  private val options: JsonReader.Options = JsonReader.Options.of("card_list", "info")

  private val listOfMakeProfileCardAdapter: JsonAdapter<List<MakeProfileCard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MakeProfileCard::class.java), emptySet(),
          "cardList")

  /**
   * Resolved once when this adapter is constructed, then reused for every read and write.
   */
  private val infoAdapter: JsonAdapter<Info> = moshi.adapter(Info::class.java, emptySet(), "info")

  @Volatile
  private var constructorRef: Constructor<MakeProfile>? = null


  override fun fromJson(reader: JsonReader): MakeProfile {
    var cardList: List<MakeProfileCard>? = null
    var info: Info? = null
    // Each bit still set marks a property absent from the JSON, filled by the constructor default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardList = listOfMakeProfileCardAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cardList", "card_list", reader)

          mask0 = mask0 and (0x01.inv())
        }
        1 -> {
          // A JSON null for info or card_list throws instead of falling back to the default,
          // because only a missing key leaves its bit set.
          info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)

          mask0 = mask0 and (0x02.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }

    }
    reader.endObject()
    // Example: {"card_list":[]} clears only bit 0, giving mask0 -2. info then comes from the
    // constructor default Info(), while cardList is the parsed empty list.
    return if (mask0 == -4) {
      MakeProfile(cardList!!, info!!)
    } else {
      val localConstructor = constructorRef
          ?: kotlin.runCatching {
            MakeProfile::class.java.getDeclaredConstructor(List::class.java, Info::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          }.onSuccess {
            constructorRef = it
          }.getOrThrow()
      localConstructor.newInstance(cardList, info, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MakeProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("card_list")
    listOfMakeProfileCardAdapter.toJson(writer, value.cardList)
    writer.name("info")
    infoAdapter.toJson(writer, value.info)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakeProfile)"

}
