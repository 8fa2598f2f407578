package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.mg1
import unnamed.p42
import unnamed.vb3
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

/**
 * Missing keys fall back to the MakeInfo constructor defaults through the mask. Each key owns one
 * bit: 0x01 for max_card_num and 0x02 for list.
 */
class MakeInfoJsonAdapter(moshi: p42) : vf1<MakeInfo>() {
  private val options: mg1.a = mg1.a.a("max_card_num", "list")

  private val intAdapter: vf1<Int> = moshi.b(Int::class.javaPrimitiveType, emptySet(),
      "maxCardNum")

  private val listOfMakePriceAdapter: vf1<List<MakePrice>> =
      moshi.b(vb3.d(List::class.java, MakePrice::class.java), emptySet(), "list")


  @Volatile
  private var constructorRef: Constructor<MakeInfo>? = null
  override fun a(reader: mg1): MakeInfo {
    var intimacy:Int=0
    var makePrice:List<MakePrice>?=null
    // Each bit still set marks a property absent from the JSON, filled by the constructor default
    var mask = -1
    reader.d()
    while (reader.r()) {
      // Branch numbers follow the order of names in options. Reordering one list without the other
      // swaps fields.
      when (reader.W(options)) {
        0 -> {
          intimacy = intAdapter.a(reader)
              ?: throw vd3.l("maxCardNum",
              "max_card_num", reader)
          // A bit is cleared only after a non-null read. A null value has already thrown, so it
          // never falls back to the default.
          mask = mask and (0x01.inv())
        }
        1-> {
          makePrice = listOfMakePriceAdapter.a(reader)
              ?: throw vd3.l("list", "list", reader)
          mask = mask and (0x02.inv())
        }
        -1 -> {
          reader.Y()
          reader.Z()
        }
      }

    }
    reader.o()

    // -4 is ~0x03, meaning both keys were read. The plain constructor then runs and makePrice!!
    // cannot fail.
    return if (mask == -4) {
      MakeInfo(intimacy, makePrice!!)
    } else {
      // The constructor is cached in the volatile field. A race only repeats the same lookup, and
      // a failed lookup is rethrown, not stored.
      val localConstructor =
              constructorRef
                      ?: kotlin.runCatching {
                        MakeInfo::class.java.getDeclaredConstructor(
                                Int::class.java,
                                List::class.java, Int::class.java, vd3.c
                        )
                      }.onSuccess {
                        constructorRef = it
                      }.getOrThrow()
      localConstructor.newInstance(intimacy, makePrice,mask, null)
    }
  }

  /**
   * Every property is written in options order, so the written form never relies on defaults when
   * read back.
   */
  override fun e(writer: xg1, value: MakeInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.d()
    writer.r("max_card_num")
    intAdapter.e(writer, value.maxCardNum)
    writer.r("list")
    listOfMakePriceAdapter.e(writer, value.list)
    writer.o()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakeInfo)"
}
