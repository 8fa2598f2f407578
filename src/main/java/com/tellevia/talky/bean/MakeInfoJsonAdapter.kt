/*
 * Converts MakeInfo to and from a JSON object with the keys max_card_num and list, using Moshi's
 * Int adapter and a List<MakePrice> adapter from the same Moshi instance. fromJson reads keys in
 * any order and records which ones it saw in a bit mask. It then calls the two-argument
 * constructor, or a default-argument constructor found by reflection. toJson always writes both
 * keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class MakeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MakeInfo>() {
  /**
   * selectName returns 0 for max_card_num and 1 for list, so this order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("max_card_num", "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "maxCardNum")

  private val listOfMakePriceAdapter: JsonAdapter<List<MakePrice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MakePrice::class.java), emptySet(), "list")


  /**
   * Cached after the first successful lookup and volatile so other threads see it; two threads
   * racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MakeInfo>? = null
  override fun fromJson(reader: JsonReader): MakeInfo {
    var intimacy:Int=0
    var makePrice:List<MakePrice>?=null
    // Each bit still set marks a property absent from the JSON, filled by the constructor default
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          intimacy = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("maxCardNum",
              "max_card_num", reader)
          mask = mask and (0x01.inv())
        }
        1-> {
          makePrice = listOfMakePriceAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("list", "list", reader)
          mask = mask and (0x02.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }

    }
    reader.endObject()

    // -4 is -1 with bits 0 and 1 cleared, so both keys were read. If only max_card_num is present,
    // mask is -2 and bit 1 is still set, so the mask-taking constructor is asked to supply list
    // and the still-null makePrice is ignored.
    return if (mask == -4) {
      MakeInfo(intimacy, makePrice!!)
    } else {
      val localConstructor =
              constructorRef
                      ?: kotlin.runCatching {
                        // If this lookup fails, getOrThrow rethrows the failure and constructorRef
                        // stays null.
                        MakeInfo::class.java.getDeclaredConstructor(
                                Int::class.java,
                                List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                      }.onSuccess {
                        constructorRef = it
                      }.getOrThrow()
      localConstructor.newInstance(intimacy, makePrice,mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MakeInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("max_card_num")
    intAdapter.toJson(writer, value.maxCardNum)
    writer.name("list")
    listOfMakePriceAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakeInfo)"
}
