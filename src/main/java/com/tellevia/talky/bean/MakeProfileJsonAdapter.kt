package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.mg1
import unnamed.p42
import unnamed.vb3
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

/**
 * Each key owns one bit: 0x01 for card_list and 0x02 for info.
 */
class MakeProfileJsonAdapter(moshi: p42) : vf1<MakeProfile>() {

  private val options: mg1.a = mg1.a.a("card_list", "info")

  private val listOfMakeProfileCardAdapter: vf1<List<MakeProfileCard>> =
      moshi.b(vb3.d(List::class.java, MakeProfileCard::class.java), emptySet(),
          "cardList")

  private val infoAdapter: vf1<Info> = moshi.b(Info::class.java, emptySet(), "info")

  @Volatile
  private var constructorRef: Constructor<MakeProfile>? = null


  override fun a(reader: mg1): MakeProfile {
    var cardList: List<MakeProfileCard>? = null
    var info: Info? = null
    // Each bit still set marks a property absent from the JSON, filled by the constructor default
    var mask0 = -1
    reader.d()
    while (reader.r()) {
      when (reader.W(options)) {
        0 -> {
          cardList = listOfMakeProfileCardAdapter.a(reader)
              ?: throw vd3.l("cardList", "card_list", reader)

          // The bit is cleared only after a non-null read. A null card_list or info throws instead
          // of taking the default.
          mask0 = mask0 and (0x01.inv())
        }
        1 -> {
          info = infoAdapter.a(reader) ?: throw vd3.l("info", "info", reader)

          mask0 = mask0 and (0x02.inv())
        }
        -1 -> {
          reader.Y()
          reader.Z()
        }
      }

    }
    reader.o()
    // -4 is ~0x03, meaning both keys were read, so the !! cannot fail. Otherwise absent keys take
    // the empty list or Info() through the reflective constructor.
    return if (mask0 == -4) {
      MakeProfile(cardList!!, info!!)
    } else {
      // A lookup race just repeats the work. A failed lookup is rethrown and never cached.
      val localConstructor = constructorRef
          ?: kotlin.runCatching {
            MakeProfile::class.java.getDeclaredConstructor(List::class.java, Info::class.java,
                Int::class.javaPrimitiveType, vd3.c)
          }.onSuccess {
            constructorRef = it
          }.getOrThrow()
      localConstructor.newInstance(cardList, info, mask0, null)
    }
  }

  override fun e(writer: xg1, value: MakeProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.d()
    writer.r("card_list")
    listOfMakeProfileCardAdapter.e(writer, value.cardList)
    writer.r("info")
    infoAdapter.e(writer, value.info)
    writer.o()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakeProfile)"

}
