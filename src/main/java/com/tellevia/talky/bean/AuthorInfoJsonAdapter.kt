/*
 * Moshi JSON adapter for AuthorInfo. fromJson reads role_list and user_info and records which were
 * present in a two-bit mask. It calls the primary constructor when both appeared and the
 * reflective defaults constructor otherwise. toJson always writes both keys and rejects a null
 * value.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuthorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<
        AuthorInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role_list",
      "user_info")

  private val roleListAdapter: JsonAdapter<List<AuthorRole>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, AuthorRole::class.java),
      emptySet(), "roleList")

  private val userInfoAdapter: JsonAdapter<AuthorUserInfo> = moshi.adapter(AuthorUserInfo::class.java, emptySet(), "userInfo")

  @Volatile
  private var constructorCache: Constructor<AuthorInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AuthorInfo)"

  override fun fromJson(reader: JsonReader): AuthorInfo? {
    reader.beginObject()
    var roleList: List<AuthorRole>? = null
    var userInfo: AuthorUserInfo? = null
    // Bit 1 stands for roleList and bit 2 for userInfo; a bit still set at the end means that key
    // never appeared.
    var mask = 0b11

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roleList = roleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleList",
              "role_list", reader)
          mask = mask and 0b1.inv()
        }
        1 -> {
          // A JSON null for either key throws; only a missing key gets the default.
          userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
              "user_info", reader)
          mask = mask and 0b10.inv()
        }
        else -> {
          reader.skipName()
          // Keys other than the two options are skipped with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0b00) {
      return AuthorInfo(
          roleList = roleList!!,
          userInfo = userInfo!!
      )
    } else {
      // Example: {"role_list":[]} leaves mask 0b10, so userInfo comes from its AuthorUserInfo()
      // default. The constructor is cached after the first reflective lookup.
      val localConstructor: Constructor<AuthorInfo> = this.constructorCache ?:
          AuthorInfo::class.java.getDeclaredConstructor(List::class.java, AuthorUserInfo::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // The mask is passed after the fields, followed by a null marker.
      return localConstructor.newInstance(
          roleList,
          userInfo,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AuthorInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role_list")
    roleListAdapter.toJson(writer, value_.roleList)
    writer.name("user_info")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }
}
