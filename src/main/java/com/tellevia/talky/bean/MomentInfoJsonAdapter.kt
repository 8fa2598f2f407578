/*
 * Converts MomentInfo to and from a JSON object with the keys "surplus" and "task_id", using one
 * shared Int adapter for both. fromJson tracks the keys it has seen in the seen0 bit mask. If
 * either key is missing, it builds the object through the cached synthetic default-argument
 * constructor, so the missing field gets its declared 0. The init block must have built options
 * and intAdapter first.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.ErrorHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.JsonWriterHelper
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import unnamed.ReaderDefaults
import unnamed.StringHelper
import com.squareup.moshi.internal.Util

class MomentInfoJsonAdapter(moshi: MoshiAdapterFactory) : JsonAdapter<MomentInfo>() {
    @JvmField
    val options: JsonReader.Options
    @JvmField
    val intAdapter: JsonAdapter<Int>

    /**
     * Reflective constructor, looked up only when a key is missing and cached for later calls.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<MomentInfo>? = null

    override fun fromJson(reader: JsonReader): MomentInfo? {
        // Also begins the object.
        var surplus: Int? = ReaderDefaults.intDefault(reader, 0)
        // Starts with the same initial value as surplus; if task_id never appears, the constructor
        // replaces it with the default anyway.
        var taskId: Int? = surplus
        // Bit 0 stands for surplus and bit 1 for task_id; -1 starts with both set.
        var seen0: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    surplus = intAdapter.fromJson(reader)
                    // A JSON null for either key throws rather than falling back to the default.
                    seen0 = if (surplus == null) {
                        throw Util.missingProperty("surplus", "surplus", reader)
                    } else {
                        seen0.and(-2)
                    }
                }
                1 -> {
                    taskId = intAdapter.fromJson(reader)
                    seen0 = if (taskId == null) {
                        throw Util.missingProperty("taskId", "task_id", reader)
                    } else {
                        seen0.and(-3)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which is reached only when both keys were read.
        if (seen0 == -4) {
            return MomentInfo(surplus = surplus!!, taskId = taskId!!)
        } else {
            // The mask passes on the unseen bits. With only "surplus" in the JSON, seen0 is -2,
            // bit 1 stays set, and taskId takes MomentInfo's default of 0. The three int
            // parameters are surplus, taskId and the mask.
            val localConstructor = this.constructorRef ?:
            MomentInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(surplus,
                taskId,
                seen0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MomentInfo?) {
        if (value == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("surplus")
            // The next line writes the task_id value without its own name call, so this helper is
            // relied on to write surplus and then the "task_id" name.
            JsonWriterHelper.writeValueAndNextName(value.surplus,intAdapter,writer,"task_id")
            // Also ends the object.
            intAdapter.toJson(writer, value.taskId); writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(MomentInfo)"

    init {
        // Index 0 is surplus and index 1 is task_id, matching the when branches.
        val options = JsonReader.Options.of("surplus", "task_id")
        this.options = options
        val emptySet = emptySet<Annotation>()
        this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet, "surplus")
    }
}
