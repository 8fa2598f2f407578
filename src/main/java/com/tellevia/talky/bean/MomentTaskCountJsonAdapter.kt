/*
 * Converts MomentTaskCount to and from a JSON object with the keys "num" and "task_id", where
 * task_id is a list of integers handled by a parameterized List<Integer> adapter. fromJson records
 * the keys it saw in seen0 and calls the data class constructor directly only when both appeared.
 * Otherwise it goes through the cached synthetic constructor, so the missing field takes its
 * default. The init block creates options and both delegate adapters before either method runs.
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
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MomentTaskCountJsonAdapter(moshi: MoshiAdapterFactory) : JsonAdapter<MomentTaskCount>() {
    /**
     * Found by reflection on the first partial object and reused by later calls.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<MomentTaskCount>? = null

    override fun fromJson(reader: JsonReader): MomentTaskCount? {
        // Also begins the object.
        var num: Int? = ReaderDefaults.intDefault(reader, 0)
        var taskId: List<Int>? = null
        // Bit 0 tracks num and bit 1 tracks task_id; each read clears its bit.
        var seen0: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    num = intAdapter.fromJson(reader)
                    seen0 = if (num == null) {
                        throw Util.missingProperty(
                            "num", "num", reader
                        )
                    } else {
                        seen0.and(-2)
                    }
                }
                1 -> {
                    taskId = listAdapter.fromJson(reader)
                    // A JSON null for task_id throws here, as a null num does above, instead of
                    // using the default.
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
        // -4 means both bits were cleared, so the !! assertions hold.
        if (seen0 == -4) {
            return MomentTaskCount(num = num!!, taskId = taskId!!)
        } else {
            // For example, JSON with only "task_id" leaves seen0 at -3 with bit 0 set, so num
            // becomes MomentTaskCount's default of 0. The parameter types are num, the raw List
            // class, the mask and the marker.
            val localConstructor = this.constructorRef ?:
            MomentTaskCount::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(num,
                taskId,
                seen0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MomentTaskCount?) {
        if (value == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("num")
            // The next line calls no writer.name, so this helper is relied on to write num and
            // then the "task_id" name.
            JsonWriterHelper.writeValueAndNextName(value.num,intAdapter,writer,"task_id")
            listAdapter.toJson(writer, value.taskId)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(MomentTaskCount)"

    @JvmField
    val options: JsonReader.Options
    @JvmField
    val intAdapter: JsonAdapter<Int>
    @JvmField
    val listAdapter: JsonAdapter<List<Int>>

    init {
        val options = JsonReader.Options.of("num", "task_id")
        this.options = options
        val emptySet = emptySet<Annotation>()
        this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet, "num")
        // Types.newParameterizedType builds List<Integer>, so Moshi returns an adapter that reads
        // each element as an Integer rather than a raw list adapter.
        val adapter: JsonAdapter<List<Int>> = (moshi
                .adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet,
                        "taskId"))
        this.listAdapter = adapter
    }
}
