/*
 * Converts EncryptRequest to and from a JSON object whose one key, data, maps to the content
 * string. Reading skips unknown keys and fails if data is null or absent; writing emits only that
 * key.
 */
package com.tellevia.talky.http.model

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncryptRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(EncryptRequest)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EncryptRequest {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here, before the absence check after the loop; a repeated
                    // key keeps its last value.
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "data", reader)
                }
            }
        }
        reader.endObject()
        // Content has no default, so no mask is tracked and the plain constructor is always
        // enough.
        return EncryptRequest(
            content = content ?: throw Util.missingProperty("content", "data", reader)
        )
    }



    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EncryptRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
