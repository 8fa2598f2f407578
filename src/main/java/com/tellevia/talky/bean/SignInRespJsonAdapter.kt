/*
 * Reads and writes SignInResp as a JSON object with the single key token. fromJson tracks whether
 * token was seen in a one-bit mask; when it was, the plain constructor is used, and when it was
 * not, the cached synthetic defaults constructor builds the object so token becomes its default.
 * toJson always writes the token key.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class SignInRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    @Volatile
    private var cachedConstructor: Constructor<SignInResp>? = null

    override fun fromJson(reader: JsonReader): SignInResp {
        var token: String? = null
        // Bit 0 set means token has not been read yet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader
                    )
                    // With one field, assigning 0xfffffffe directly gives the same result as
                    // clearing bit 0 of -1.
                    mask = 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"x"} leaves 0xfffffffe and uses the plain constructor; {} keeps -1, so
        // the reflective call below sets token to "".
        if (mask == 0xfffffffe.toInt()) {
            return SignInResp(token!!)
        } else {
            // The looked-up constructor is stored in cachedConstructor by also, so later calls
            // skip the reflection.
            val localConstructor: Constructor<SignInResp> = this.cachedConstructor ?:
                run {
                // Reflectively invoke the synthetic defaults constructor.
                @Suppress("UNCHECKED_CAST")
                val tmpConstructor =
                    (SignInResp::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.cachedConstructor = it })
                tmpConstructor
            }
            // token is null when missing; the set bit 0 makes the constructor ignore it, and the
            // final null fills the marker.
            return localConstructor.newInstance(token, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignInResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignInResp)"
}
