package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.mg1
import unnamed.p42
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

class MakePriceJsonAdapter(moshi: p42) : vf1<MakePrice>() {
  private val options: mg1.a = mg1.a.a("intimacy", "point")

  private val nullableIntAdapter: vf1<Int?> = moshi.b(Int::class.javaObjectType,
      emptySet(), "intimacy")

  @Volatile
  private var constructorRef: Constructor<MakePrice>? = null


  override fun a(reader: mg1): MakePrice {
    var intimacy: Int? = null
    var point:Int?=null
    // Each bit still set marks a property absent from the JSON, filled by the constructor default
    var mask0 = -1
    reader.d()
    while (reader.r()) {
      when (reader.W(options)) {
        0 -> {
          // There is no null check here. The value is stored as read and its bit cleared
          // regardless, so a null read replaces the default 0.
          intimacy = nullableIntAdapter.a(reader)
          mask0 = mask0 and (0x01.inv())
        }
        1 -> {
          point = nullableIntAdapter.a(reader)
          mask0 = mask0 and (0x02.inv())
        }
        -1 -> {
          reader.Y()
          reader.Z()
        }
      }
    }
    reader.o()
    // -4 means both keys were present. Otherwise the mask tells the reflective constructor which
    // defaults to fill.
    return if (mask0 == -4) {
      MakePrice(intimacy,point)
    } else {
      // The constructor is cached in the volatile field. A race only repeats the lookup, and a
      // failed lookup is rethrown, not stored.
      val localConstructor =constructorRef
      ?: kotlin.runCatching {
        MakePrice::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType, vd3.c)
      }.onSuccess {
        constructorRef = it
      }.getOrThrow()
      localConstructor.newInstance(intimacy,point, mask0, null)
    }
  }

  override fun e(writer: xg1, value: MakePrice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.d()
    writer.r("intimacy")
    nullableIntAdapter.e(writer, value.intimacy)
    writer.r("point")
    nullableIntAdapter.e(writer, value.point)
    writer.o()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakePrice)"
}
