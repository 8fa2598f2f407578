/*
 * Converts ChatRec to and from a JSON object with Moshi. fromJson matches keys by their index in
 * options and skips unknown keys. It throws when a known key is explicitly null, and fills missing
 * keys with the data class defaults, so qa_type falls back to 1, not 0. toJson always writes all
 * three keys.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRecJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRec>() {
    /**
     * The indexes 0 content, 1 id and 2 qa_type must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "id", "qa_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "content")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "qaType")
    override fun toString(): String = "GeneratedJsonAdapter(ChatRec)"
    override fun fromJson(reader: JsonReader): ChatRec {
        var content: String? = null
        var id: String? = null
        var qaType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                2 -> qaType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("qaType", "qa_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"content":"hi"} gives id "" and qaType 1. {"qa_type":null} throws instead of
        // taking the default.
        return ChatRec(
                content = content ?: "",
                id = id ?: "",
                qaType = qaType ?: 1
                )
            }
            override fun toJson(writer: JsonWriter, value: ChatRec?) {
                // Throws when the value is null. A nullSafe wrapper is needed to write JSON null.
                if (value == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("content")
                stringAdapter.toJson(writer, value.content)
                writer.name("id")
                stringAdapter.toJson(writer, value.id)
                writer.name("qa_type")
                intAdapter.toJson(writer, value.qaType)
                writer.endObject()
            }
        }
