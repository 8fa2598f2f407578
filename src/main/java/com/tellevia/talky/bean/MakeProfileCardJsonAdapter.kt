package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.mg1
import unnamed.p42
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

/**
 * Each of the nine keys owns one mask bit in options order, from 0x01 for c_time up to 0x100 for
 * u_time.
 */
class MakeProfileCardJsonAdapter(moshi: p42) : vf1<MakeProfileCard>() {
  private val options: mg1.a = mg1.a.a("c_time", "id", "img_detail",
      "img_url", "intimacy_value", "point", "role_id", "status", "u_time")

  private val stringAdapter: vf1<String> = moshi.b(String::class.java, emptySet(),
      "cTime")

  private val intAdapter: vf1<Int> = moshi.b(Int::class.javaPrimitiveType, emptySet(),
      "id")


  @Volatile
  private var constructorRef: Constructor<MakeProfileCard>? = null

  override fun a(reader: mg1): MakeProfileCard {

    var cTime: String? = null
    var id: Int = 0
    var imgDetail: String? = null
    var imgUrl: String? = null
    var intimacyValue = 0
    var point = 0
    var roleId = 0
    var status = 0
    var uTime: String? = null
    // Each bit still set marks a property absent from the JSON, filled by the constructor default
    var mask = -1
    reader.d()
    while (reader.r()) {
      // Branch numbers match positions in options. Adding a key needs a new branch, bit, expected
      // mask and constructor parameter.
      when (reader.W(options)) {
        0 -> {
          cTime =
              stringAdapter.a(reader)
                  ?: throw vd3.l("cTime", "c_time", reader)

          // A bit is cleared only after a non-null read, so a null that is present throws rather
          // than taking the default.
          mask = mask and (0x01.inv())
        }
        1 -> {
          id = intAdapter.a(reader)
              ?: throw vd3.l("id", "id", reader)

          mask = mask and (0x02.inv())
        }
        2 -> {
          imgDetail =
              stringAdapter.a(reader)
                  ?: throw vd3.l("imgDetail", "img_detail", reader)

          mask = mask and (0x04.inv())
        }
        3 -> {
          imgUrl =
              stringAdapter.a(reader)
                  ?: throw vd3.l("imgUrl", "img_url", reader)

          mask = mask and (0x08.inv())
        }
        4 -> {
          intimacyValue =
              intAdapter.a(reader)
                  ?: throw vd3.l("intimacyValue",
                      "intimacy_value", reader)

          mask = mask and (0x10.inv())
        }
        5 -> {
          point =
              intAdapter.a(reader)
                  ?: throw vd3.l("point", "point", reader)

          mask = mask and (0x20.inv())
        }
        6 -> {
          roleId =
              intAdapter.a(reader)
                  ?: throw vd3.l("roleId", "role_id", reader)

          mask = mask and (0x40.inv())
        }
        7 -> {
          status =
              intAdapter.a(reader)
                  ?: throw vd3.l("status", "status", reader)

          mask = mask and (0x80.inv())
        }
        8 -> {
          uTime =
              stringAdapter.a(reader)
                  ?: throw vd3.l("uTime", "u_time", reader)

          mask = mask and (0x100.inv())
        }
        -1 -> {
          reader.Y()
          reader.Z()
        }
      }
    }
    reader.o()
    // -512 is ~0x1FF, meaning all nine bits are cleared, so every !! holds. With only id and point
    // present, the mask is ~0x22 = -35 and goes to the reflective constructor.
    return if (mask == -512) {
      MakeProfileCard(
              cTime = cTime!!,
              id = id,
              imgDetail = imgDetail!!,
              imgUrl = imgUrl!!,
              intimacyValue = intimacyValue,
              point = point,
              roleId = roleId,
              status = status,
              uTime = uTime!!
      )
    } else {
      // Parameter types must mirror the MakeProfileCard declaration order, followed by the mask
      // Int and vd3.c. A mismatch fails the lookup, the failure is rethrown and nothing is cached.
      val localConstructor = constructorRef ?: kotlin.runCatching{
               MakeProfileCard::class.java.getDeclaredConstructor(String::class.java,Int::class.java,
                      String::class.java,String::class.java,Int::class.java,Int::class.java,Int::class.java,
                      Int::class.java,String::class.java,Int::class.java,vd3.c)
      }.onSuccess{
      constructorRef=it}.getOrThrow()
      localConstructor.newInstance(cTime,id,imgDetail,imgUrl,intimacyValue,point,roleId,
          status,uTime,mask,null)
    }
  }

  /**
   * All nine keys are written in options order.
   */
  override fun e(writer: xg1, value: MakeProfileCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.d()
    writer.r("c_time")
    stringAdapter.e(writer, value.cTime)
    writer.r("id")
    intAdapter.e(writer, value.id)
    writer.r("img_detail")
    stringAdapter.e(writer, value.imgDetail)
    writer.r("img_url")
    stringAdapter.e(writer, value.imgUrl)
    writer.r("intimacy_value")
    intAdapter.e(writer, value.intimacyValue)
    writer.r("point")
    intAdapter.e(writer, value.point)
    writer.r("role_id")
    intAdapter.e(writer, value.roleId)
    writer.r("status")
    intAdapter.e(writer, value.status)
    writer.r("u_time")
    stringAdapter.e(writer, value.uTime)
    writer.o()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakeProfileCard)"
}
