/*
 * Converts between JSON objects and SignInRequest values for Moshi, mapping thirteen snake_case
 * keys such as third_token, is_vpn and d_model onto constructor parameters. fromJson matches each
 * key against the options table, decodes its value with the shared String or Int adapter, and
 * clears that key's bit in a mask. If every key arrived it calls the constructor directly;
 * otherwise it looks up and caches the synthetic defaults constructor, then calls it with the mask
 * so the missing fields take their defaults. toJson writes all thirteen fields back under the same
 * keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class SignInRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInRequest>() {
  /**
   * Order matters: selectName returns the position in this list, so index n is handled by branch n
   * in fromJson and maps to mask bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("third_token", "third_platform",
      "email", "password", "third_did", "d_name", "sim_country", "is_vpn", "d_model",
      "sys_version", "lang", "timezone", "referrer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Uses the primitive int type for is_vpn; a JSON null there is rejected in fromJson rather than
   * stored as null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "vpn")

  @Volatile
  private var cachedConstructor: Constructor<SignInRequest>? = null

  override fun fromJson(reader: JsonReader): SignInRequest {
    var token: String? = null
    var platform: String? = null
    var email: String? = null
    var password: String? = null
    var androidId: String? = null
    var deviceName: String? = null
    var country: String? = null
    // Starts at 0, not null, because the reflective path unboxes it with vpn!! into a primitive
    // int; when is_vpn is absent its mask bit stays set and this placeholder is ignored in favour
    // of the default.
    var vpn: Int? = 0
    var model: String? = null
    var version: String? = null
    var lang: String? = null
    var timezone: String? = null
    var referrer: String? = null
    // Bit n stays 1 while the key at options index n is missing; all 32 bits start set and only
    // bits 0 to 12 can be cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is an error, not a request for the default; the exception
            // names both the property and the JSON key. A duplicated key just overwrites the
            // earlier value.
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                "third_token", reader)
            mask = mask and (1 shl 0).inv()
        }
        1 -> {
            platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                "third_platform", reader)
            mask = mask and (1 shl 1).inv()
        }
        2 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                reader)
            mask = mask and (1 shl 2).inv()
        }
        3 -> {
            password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                "password", reader)
            mask = mask and (1 shl 3).inv()
        }
        4 -> {
            androidId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidId",
                "third_did", reader)
            mask = mask and (1 shl 4).inv()
        }
        5 -> {
            deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName",
                "d_name", reader)
            mask = mask and (1 shl 5).inv()
        }
        6 -> {
            country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                "sim_country", reader)
            mask = mask and (1 shl 6).inv()
        }
        7 -> {
            vpn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vpn", "is_vpn", reader)
            mask = mask and (1 shl 7).inv()
        }
        8 -> {
            model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "d_model",
                reader)
            mask = mask and (1 shl 8).inv()
        }
        9 -> {
            version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                "sys_version", reader)
            mask = mask and (1 shl 9).inv()
        }
        10 -> {
            lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
                reader)
            mask = mask and (1 shl 10).inv()
        }
        11 -> {
            timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
                "timezone", reader)
            mask = mask and (1 shl 11).inv()
        }
        12 -> {
            referrer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referrer",
                "referrer", reader)
            mask = mask and (1 shl 12).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unmatched name and its whole value, nested objects included, so extra keys
          // in the input are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has exactly bits 0 to 12 cleared, meaning all thirteen keys were read and the !!
    // below cannot fail. Example: a body with only email and password leaves 0xfffffff3, so the
    // reflective branch runs.
    if (mask == 0xffffe000.toInt()) {
      // All parameters with default values are present, so we can use the constructor directly
      return SignInRequest(
          token = token!!,
          platform = platform!!,
          email = email!!,
          password = password!!,
          androidId = androidId!!,
          deviceName = deviceName!!,
          country = country!!,
          vpn = vpn!!,
          model = model!!,
          version = version!!,
          lang = lang!!,
          timezone = timezone!!,
          referrer = referrer!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SignInRequest> = cachedConstructor ?: kotlin.run {
          // The synthetic signature is the thirteen declared parameters, then an int mask and the
          // DefaultConstructorMarker; a mismatch throws NoSuchMethodException here.
          val tmpConstructor =
                  SignInRequest::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, String::class.java, Int::class.javaPrimitiveType,
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          cachedConstructor = tmpConstructor
          tmpConstructor
      }
      // Missing String fields go in as null; their set mask bits make the constructor use defaults
      // for those slots. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          token,
          platform,
          email,
          password,
          androidId,
          deviceName,
          country,
          vpn!!,
          model,
          version,
          lang,
          timezone,
          referrer,
          mask,
          null
      )
    }
  }

  /**
   * Writes every field, defaults included, in this fixed order, under the same keys fromJson
   * reads.
   */
  override fun toJson(writer: JsonWriter, value_: SignInRequest?) {
    if (value_ == null) {
      // Wrapping the adapter with nullSafe() makes it write JSON null instead of throwing.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("third_token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("third_platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("third_did")
    stringAdapter.toJson(writer, value_.androidId)
    writer.name("d_name")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("sim_country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("is_vpn")
    intAdapter.toJson(writer, value_.vpn)
    writer.name("d_model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("sys_version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("referrer")
    stringAdapter.toJson(writer, value_.referrer)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SignInRequest)"
}
