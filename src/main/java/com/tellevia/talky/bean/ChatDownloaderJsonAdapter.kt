/*
 * Converts ChatDownloader to and from a JSON object with the single key task_id, using Moshi's int
 * adapter. Unknown keys are skipped. A missing key gives 0, and an explicit null throws an error
 * that names both taskId and task_id.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatDownloaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatDownloader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("task_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "taskId")

    override fun toString(): String = "GeneratedJsonAdapter(ChatDownloader)"

    override fun fromJson(reader: JsonReader): ChatDownloader {
        var taskId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> taskId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("taskId", "task_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} gives taskId 0, and {"task_id":12,"extra":1} gives 12, with the extra key
        // skipped.
        return ChatDownloader(
                taskId = taskId ?: 0
                )
        }

        override fun toJson(writer: JsonWriter, value: ChatDownloader?) {
            // A null value throws here instead of writing JSON null. nullSafe is needed for
            // nullable use.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("task_id")
            intAdapter.toJson(writer, value.taskId)
            writer.endObject()
        }
}
