/*
 * Converts CenterMsg to and from a JSON object through a shared int adapter and a shared string
 * adapter. fromJson reads the seven known keys in any order and skips the others. It clears one
 * mask bit per key read, so the mask tells which fields were absent. When all seven are present it
 * builds CenterMsg directly; otherwise it calls the Kotlin defaults constructor through
 * reflection, caching the constructor for later reads. toJson writes every field under its JSON
 * key.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CenterMsgJsonAdapter(moshi: Moshi) : JsonAdapter<CenterMsg>() {
    /**
     * The order of names fixes the case numbers and mask bits, running from id at bit 0 to status
     * at bit 6. The JSON key detail fills the feedbackDetail field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "image", "content", "detail", "c_time", "status")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One string adapter is shared by title, image, content, detail and c_time.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Filled on the first read that misses a key and reused afterwards; volatile so the cached
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CenterMsg>? = null

    override fun fromJson(reader: JsonReader): CenterMsg {
        var id: Int? = 0
        var title: String? = null
        var image: String? = null
        var content: String? = null
        var feedbackDetail: String? = null
        var cTime: String? = null
        var status: Int? = 0
        // All bits start set. Each key read clears its bit, and any low bit still set at the end
        // tells the defaults constructor to use CenterMsg's declared default for that field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key and its complete value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null value throws through unexpectedNull rather than using a default; a
                    // key that appears twice keeps its last value.
                    id =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    title =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    image =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    content =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    feedbackDetail =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackDetail", "detail", reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    cTime =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cTime", "c_time", reader)
                    mask0 = mask0 and -33
                }

                6 -> {
                    status =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and -65
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, meaning all seven keys were read. Example: a body
        // with only id and title gives -1 and -2 and -3 = -4, leaving bits 2 to 6 set, so image,
        // content, feedbackDetail, cTime and status fall back to their defaults.
        if (mask0 == -128) {
            return CenterMsg(id!!, title!!, image!!, content!!, feedbackDetail!!, cTime!!, status!!)
        } else {
            // Types must match CenterMsg's fields in order (an Int, five Strings, an Int),
            // followed by the Int mask and the marker class.
            val localConstructor: Constructor<CenterMsg> = this.constructorRef ?: CenterMsg::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Absent fields are passed as the placeholders above, and the constructor replaces
            // them with the defaults declared in CenterMsg. The final null fills the marker slot.
            return localConstructor.newInstance(id, title, image, content, feedbackDetail, cTime, status, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CenterMsg?) {
        // A null value cannot be written directly; it needs a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in field order, whether or not a value equals its default.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.name("content")
        this.stringAdapter.toJson(writer, value.content)
        writer.name("detail")
        this.stringAdapter.toJson(writer, value.feedbackDetail)
        writer.name("c_time")
        this.stringAdapter.toJson(writer, value.cTime)
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CenterMsg)"
    }
}
