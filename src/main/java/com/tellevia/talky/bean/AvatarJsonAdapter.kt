/*
 * Converts Avatar to and from a JSON object with a single url key. fromJson records in a bitmask
 * whether url arrived. If it did, fromJson uses the plain constructor; otherwise it uses a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes url
 * unconditionally.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AvatarJsonAdapter(moshi: Moshi) : JsonAdapter<Avatar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Looked up once and then reused for later objects that lack url.
     */
    @Volatile
    private var constructorRef: Constructor<Avatar>? = null

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Avatar").append(')') }

    override fun fromJson(reader: JsonReader): Avatar {
        var url0: String? = null
        // -1 means url still needs its default; bit 0 is the only bit that matters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // url
                    url0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                    // Assigned outright rather than bit-cleared, which has the same effect with a
                    // single parameter. A JSON null for url throws.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, so the reflective path runs with url0 null and bit 0
        // set, which gives url "".
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Avatar(
                url = url0 as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Avatar> = this.constructorRef ?:
                    Avatar::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the url value, then the bitmask, then null for the marker
            // parameter.
            localConstructor.newInstance(
                url0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Avatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
