/*
 * Converts Image to and from a JSON object with Moshi, reading id, width and height through one
 * Int adapter and url through one String adapter. fromJson tracks which keys appeared in a bit
 * mask and builds the object with the primary constructor when all four were present, or otherwise
 * with the Kotlin default-arguments constructor, looked up once by reflection and kept in
 * constructorRef.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image?>() {
    /**
     * Positions here are the indices selectName returns and decide which bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "width",
        "height",
        "url"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "url"
    )

    @Volatile
    private var constructorRef: Constructor<Image>? = null
    override fun fromJson(reader: JsonReader): Image? {
        var id: Int? = 0
        var width: Int? = 0
        var height: Int? = 0
        var url: String? = null
        reader.beginObject()
        // Starts with every bit set; reading option n clears bit 1 shl n, so a low bit still set
        // later marks an absent key whose default must apply.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than defaulting; a duplicate key keeps the last
                    // value read.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    width = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "width", "width", reader
                    )
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    height = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "height",
                        "height", reader
                    )
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url", "url", reader
                    )
                    mask = mask and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // All four properties were read; otherwise the synthetic constructor fills in the defaults
        return if (mask == -16) {
            // Reached only when mask is -16, that is ~0xF with all four low bits cleared, so every
            // local was assigned and the !! casts hold.
            Image(id!!, width!!, height!!, url!!)
        } else {
            // For {"url":"a"} the mask is -1 and ~0x08 = -9, so the synthetic constructor sees
            // bits 0 to 2 set and gives id, width and height their default 0.
            val localConstructor = constructorRef ?: Image::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                id,
                width,
                height,
                url,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Image)"
    }
}
