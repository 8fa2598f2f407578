/*
 * Converts CreateImageTask to and from a JSON object with eight keys, passing ints, strings and
 * the nested detail object to Moshi adapters. fromJson collects each key into a local and clears
 * one bit of mask0 for each key it reads. When all eight keys arrive, the data-class constructor
 * is called directly; otherwise a reflective defaults constructor, cached after its first lookup,
 * fills the missing ones from their declared defaults. toJson writes all eight keys in a fixed
 * order and refuses a null value.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.JsonDefaults
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class CreateImageTaskJsonAdapter(moshi: Moshi) : JsonAdapter<CreateImageTask>() {

    /**
     * Each name's position is the index that selectName returns, which matches when branches 0 to
     * 7 and the bit (1 shl index) that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "prompt_id", "img", "type", "num", "style", "detail")
    /**
     * One Int adapter serves id, status, type, num and style, and one String adapter serves
     * prompt_id and img.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "promptId")
    private val taskOptionAdapter: JsonAdapter<TaskOption> = moshi.adapter(TaskOption::class.java, emptySet(), "options")
    @Volatile
    private var constructorCache: Constructor<CreateImageTask>? = null
    override fun fromJson(reader: JsonReader): CreateImageTask {
        // Opens the JSON object and yields the default id
        var id: Int? = JsonDefaults.beginObject(reader, 0)
        // status, type, num and style start at 0 rather than null so the reflective call can unbox
        // them into int parameters even when their keys are missing; the String and TaskOption
        // locals may stay null because their mask bits stay set.
        var status: Int? = 0
        var promptId: String? = null
        var imageUrl: String? = null
        var type: Int? = 0
        var num: Int? = 0
        var style: Int? = 0
        var options_: TaskOption? = null
        // One bit per constructor parameter; a cleared bit means the value was read from JSON
        var mask0: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null is rejected before the bit is cleared, so a cleared bit always
                    // means a non-null value was stored.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                    }

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status", "status",
                            reader
                        )
                    }

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    promptId = stringAdapter.fromJson(reader)
                    if (promptId == null) {
                        throw Util.unexpectedNull(
                            "promptId", "prompt_id",
                            reader
                        )
                    }

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull(
                            "img",  "img",
                            reader
                        )
                    }

                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }

                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    num = intAdapter.fromJson(reader)
                    if (num == null) {
                        throw Util.unexpectedNull("num", "num", reader)
                    }

                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    style = intAdapter.fromJson(reader)
                    if (style == null) {
                        throw Util.unexpectedNull(
                            "style", "style",
                            reader
                        )
                    }

                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    options_ = taskOptionAdapter.fromJson(reader)
                    if (options_ == null) {
                        throw Util.unexpectedNull(
                            "options_", "detail",
                            reader
                        )
                    }

                    mask0 = mask0 and 128.inv()
                }
            }
        }

        reader.endObject()
        // -256 is -1 with the low eight bits cleared, which means every key was present and the !!
        // calls below cannot fail. For example, a payload with only id and status clears bits 0
        // and 1 and leaves -4, so it takes the reflective path.
        if (mask0 == -256) {
            return CreateImageTask(id!!, status!!, promptId!!, imageUrl!!, type!!, num!!,
                style!!, options_!!)
        } else {
            var cachedConstructor = constructorCache
            val constructor: Constructor<CreateImageTask>
            if (cachedConstructor == null) {
                // The ten types are the eight properties, followed by the int mask and the
                // DefaultConstructorMarker that Kotlin adds to the synthetic constructor it
                // generates for parameters with defaults.
                val parameterTypes = arrayOf<Class<Any>>(
                    Int::class.javaPrimitiveType!! as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, String::class.java as Class<Any>, String::class.java as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, TaskOption::class.java as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, Util.DEFAULT_CONSTRUCTOR_MARKER as Class<Any>)
                constructor = CreateImageTask::class.java.getDeclaredConstructor(*parameterTypes)
                constructorCache = constructor
            } else {
                constructor = cachedConstructor
            }

            // With the mask -4 from the example, id and status are used as read, while promptId,
            // img, type, num, style and options take their declared defaults, such as "" and
            // TaskOption(); the final null fills the marker slot.
            val arguments = arrayOf<Any?>(id, status, promptId, imageUrl, type, num, style, options_, mask0, null as Any?)
            val instance = constructor.newInstance(*arguments)
            return instance as CreateImageTask
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateImageTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in declaration order, whatever order they had in the input.
            writer.beginObject()
            writer.name("id")
            var id = value_.id
            // Each value-then-name line takes the key of the following value, which is why "prompt_id",
            // "num", "style" and "detail" get no separate key call. Reordering these lines breaks
            // the key and value pairing.
            intAdapter.toJson(writer, id); writer.name("status")
            intAdapter.toJson(writer, value_.status); writer.name("prompt_id")
            stringAdapter.toJson(writer, value_.promptId)
            writer.name("img")
            stringAdapter.toJson(writer, value_.img)
            writer.name("type")
            intAdapter.toJson(writer, value_.type); writer.name("num")
            intAdapter.toJson(writer, value_.num); writer.name("style")
            intAdapter.toJson(writer, value_.style); writer.name("detail")
            taskOptionAdapter.toJson(writer, value_.options)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateImageTask)"
    }
}
