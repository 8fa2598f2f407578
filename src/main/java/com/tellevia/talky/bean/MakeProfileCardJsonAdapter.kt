/*
 * Converts MakeProfileCard to and from a JSON object with nine keys. One String adapter handles
 * the four text fields and one Int adapter the five numeric ones. fromJson accepts keys in any
 * order, rejects JSON null for every field, and tracks absent keys in a nine-bit mask. After the
 * loop it calls the constructor directly when all nine keys were seen, and otherwise a
 * default-argument constructor found by reflection. toJson writes all nine keys in declaration
 * order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class MakeProfileCardJsonAdapter(moshi: Moshi) : JsonAdapter<MakeProfileCard>() {
  /**
   * Indices 0 to 8 must keep this order, because each when branch below clears the bit whose
   * position equals its index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("c_time", "id", "img_detail",
      "img_url", "intimacy_value", "point", "role_id", "status", "u_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")


  /**
   * Holds the default-argument constructor after its first lookup, so later objects with missing
   * keys skip reflection.
   */
  @Volatile
  private var constructorRef: Constructor<MakeProfileCard>? = null

  override fun fromJson(reader: JsonReader): MakeProfileCard {

    // The Strings start as null, so the !! below runs only when the mask shows their key was read.
    // The Ints start at 0 because the mask, not this value, decides whether a default is used.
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
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key with a JSON null value fails immediately, naming both the property and
          // the JSON key, since none of these properties is nullable.
          cTime =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("cTime", "c_time", reader)

          mask = mask and (0x01.inv())
        }
        1 -> {
          id = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)

          mask = mask and (0x02.inv())
        }
        2 -> {
          imgDetail =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("imgDetail", "img_detail", reader)

          mask = mask and (0x04.inv())
        }
        3 -> {
          imgUrl =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("imgUrl", "img_url", reader)

          mask = mask and (0x08.inv())
        }
        4 -> {
          intimacyValue =
              intAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("intimacyValue",
                      "intimacy_value", reader)

          mask = mask and (0x10.inv())
        }
        5 -> {
          point =
              intAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("point", "point", reader)

          mask = mask and (0x20.inv())
        }
        6 -> {
          roleId =
              intAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("roleId", "role_id", reader)

          mask = mask and (0x40.inv())
        }
        7 -> {
          status =
              intAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("status", "status", reader)

          mask = mask and (0x80.inv())
        }
        8 -> {
          uTime =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("uTime", "u_time", reader)

          mask = mask and (0x100.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with bits 0 through 8 cleared (0x1FF is 511). For example, a card missing only
    // u_time keeps bit 8 set, giving mask -256, so the else branch runs and uTime gets its default
    // empty string.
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
      // Int and Util.DEFAULT_CONSTRUCTOR_MARKER. A mismatch fails the lookup, the failure is rethrown and nothing is cached.
      val localConstructor = constructorRef ?: kotlin.runCatching{
               MakeProfileCard::class.java.getDeclaredConstructor(String::class.java,Int::class.java,
                      String::class.java,String::class.java,Int::class.java,Int::class.java,Int::class.java,
                      Int::class.java,String::class.java,Int::class.java,Util.DEFAULT_CONSTRUCTOR_MARKER)
      }.onSuccess{
      constructorRef=it}.getOrThrow()
      // Absent String fields are passed as null here; their set mask bits make the constructor
      // substitute the defaults.
      localConstructor.newInstance(cTime,id,imgDetail,imgUrl,intimacyValue,point,roleId,
          status,uTime,mask,null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MakeProfileCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("c_time")
    stringAdapter.toJson(writer, value.cTime)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("img_detail")
    stringAdapter.toJson(writer, value.imgDetail)
    writer.name("img_url")
    stringAdapter.toJson(writer, value.imgUrl)
    writer.name("intimacy_value")
    intAdapter.toJson(writer, value.intimacyValue)
    writer.name("point")
    intAdapter.toJson(writer, value.point)
    writer.name("role_id")
    intAdapter.toJson(writer, value.roleId)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("u_time")
    stringAdapter.toJson(writer, value.uTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MakeProfileCard)"
}
