/*
 * Reads and writes TaskOption as JSON for Moshi, mapping nine keys to constructor parameters.
 * fromJson routes each key through a String, map, Int or TaskParams adapter and clears one mask
 * bit per key seen. With all nine seen it calls the constructor directly; otherwise it hands the
 * mask to a cached reflective constructor so TaskOption's defaults fill the rest. toJson writes
 * all nine keys in the order nameOptions lists them.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaskOptionJsonAdapter(
    moshi: MoshiAdapterFactory
) : JsonAdapter<TaskOption>() {
    /**
     * selectName returns the position here, 0 for model through 8 for param, matching the when
     * branches below; -1 means an unlisted key.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("model", "style", "gender",
        "age", "height", "workflow_type", "is_nsfw", "text_input", "param")

    /**
     * Shared by model, age, height, workflow_type, is_nsfw and text_input.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "model")

    /**
     * Built from a parameterized type so Moshi supplies a String-to-String map adapter for style.
     */
    private val styleAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "style")

    private val genderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "gender")

    /**
     * Delegates the nested param object to the adapter Moshi provides for TaskParams.
     */
    private val paramsAdapter: JsonAdapter<TaskParams> = moshi.adapter(TaskParams::class.java,
        emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<TaskOption>? = null

    override fun fromJson(reader: JsonReader): TaskOption {
        var model: String? = null
        var style: Map<String, String>? = null
        // Placeholder only: if gender is absent its mask bit stays set, so the constructor uses
        // TaskOption's default of 2, not this 0.
        var gender: Int? = 0
        var age: String? = null
        var height: String? = null
        var workflowType: String? = null
        var isNsfw: String? = null
        var introduce: String? = null
        var params: TaskParams? = null

        // Bits 0 to 8 follow nameOptions order. Example: the input {"model":"x"} clears only bit
        // 0, leaving -2, so the other eight fields take their defaults, such as an empty style map
        // and gender 2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    model = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
                            "model", reader)
                    mask = mask and (0b1.inv().toInt())
                }
                1 -> {
                    style = this.styleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
                            "style", reader)
                    mask = mask and (0b10.inv().toInt())
                }
                2 -> {
                    gender = this.genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                            "gender", reader)
                    mask = mask and (0b100.inv().toInt())
                }
                3 -> {
                    age = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age",
                            "age", reader)
                    mask = mask and (0b1000.inv().toInt())
                }
                4 -> {
                    height = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                            "height", reader)
                    mask = mask and (0b10000.inv().toInt())
                }
                5 -> {
                    workflowType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workflowType",
                            "workflow_type", reader)
                    mask = mask and (0b100000.inv().toInt())
                }
                6 -> {
                    // A present is_nsfw holding JSON null throws, as it does for every key here;
                    // only a missing key leads to a default.
                    isNsfw = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfw",
                            "is_nsfw", reader)
                    mask = mask and (0b1000000.inv().toInt())
                }
                7 -> {
                    introduce = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("introduce",
                            "text_input", reader)
                    mask = mask and (0b10000000.inv().toInt())
                }
                8 -> {
                    params = this.paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
                            "param", reader)
                    mask = mask and (0b100000000.inv().toInt())
                }
                -1 -> {
                    // Both calls are needed to step over an unknown key and its whole value,
                    // nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Matches -512, the value with bits 0 to 8 cleared, which guarantees every local was
        // assigned before the !! casts.
        if (mask == 0b111111111.toInt().inv()) {
            // All parameters set - no reflection
            return TaskOption(
                model = model!!, style = style!!, gender = gender!!, age = age!!,
                height = height!!, workflowType = workflowType!!, nsfw = isNsfw!!,
                introduce = introduce!!, params = params!!
            )
        }

        // Missing parameters fall back to the synthetic constructor that fills in defaults
        var constructor = this.constructorRef
        if (constructor == null) {
            // The parameter list mirrors TaskOption's order, with style as Map, followed by the
            // int mask and DefaultConstructorMarker that Kotlin appends for default arguments.
            constructor = TaskOption::class.java.getDeclaredConstructor(java.lang.String::class.java, MutableMap::class.java, java.lang.Integer.TYPE, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, TaskParams::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The trailing null fills the marker slot; unassigned locals go in as null or 0 and are
        // replaced by defaults according to the mask.
        return constructor.newInstance(
                model,
                style,
                gender,
                age,
                height,
                workflowType,
                isNsfw,
                introduce,
                params,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaskOption?) {
        // Null input throws; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Defaults are not skipped: an unchanged TaskOption still writes every key, including an
        // empty style object.
        writer.beginObject()
        writer.name("model")
        this.stringAdapter.toJson(writer, value_.model)
        writer.name("style")
        this.styleAdapter.toJson(writer, value_.style)
        writer.name("gender")
        this.genderAdapter.toJson(writer, value_.gender)
        writer.name("age")
        this.stringAdapter.toJson(writer, value_.age)
        writer.name("height")
        this.stringAdapter.toJson(writer, value_.height)
        writer.name("workflow_type")
        this.stringAdapter.toJson(writer, value_.workflowType)
        writer.name("is_nsfw")
        this.stringAdapter.toJson(writer, value_.nsfw)
        writer.name("text_input")
        this.stringAdapter.toJson(writer, value_.introduce)
        writer.name("param")
        this.paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("TaskOption").append(')') }
}
