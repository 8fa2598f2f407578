/*
 * Converts between JSON objects and Task values for Moshi. fromJson reads each of seven keys
 * through a shared String or Int adapter and clears one mask bit per key seen. If all seven
 * appeared it calls Task's constructor directly; otherwise it passes the mask to a cached
 * reflective constructor so Task's own defaults fill the absent fields. toJson always writes all
 * seven keys in a fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import com.squareup.moshi.internal.Util

class TaskJsonAdapter(
    moshi: MoshiAdapterFactory
) : JsonAdapter<Task>() {
    /**
     * selectName returns the position in this list, 0 for icon through 6 for type, which the when
     * branches below rely on; any other key gives -1.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("icon", "max_num", "msg",
        "num", "point", "title", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "maxNum")

    @Volatile
    private var constructorRef: Constructor<Task>? = null

    override fun fromJson(reader: JsonReader): Task {
        var icon: String? = null
        // This 0 is only a placeholder: when max_num is absent its mask bit stays set and the
        // constructor uses Task's default instead.
        var maxNum: Int? = 0
        var msg: String? = null
        var num: Int? = 0
        var point: String? = null
        var title: String? = null
        var type: String? = null

        // Starts with all bits set, and reading a key clears its bit, from icon at bit 0 up to
        // type at bit 6. Example: with only icon and num present, -1 & ~1 & ~8 gives -10.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // A key that is present but null throws through Util.unexpectedNull instead of
                    // taking a default; a repeated key overwrites the earlier value.
                    icon = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                    mask = mask and (0b1.inv().toInt())
                }
                1 -> {
                    maxNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxNum",
                            "max_num", reader)
                    mask = mask and (0b10.inv().toInt())
                }
                2 -> {
                    msg = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg",
                            "msg", reader)
                    mask = mask and (0b100.inv().toInt())
                }
                3 -> {
                    num = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num",
                            "num", reader)
                    mask = mask and (0b1000.inv().toInt())
                }
                4 -> {
                    point = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point",
                            "point", reader)
                    mask = mask and (0b10000.inv().toInt())
                }
                5 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask = mask and (0b100000.inv().toInt())
                }
                6 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask = mask and (0b1000000.inv().toInt())
                }
                -1 -> {
                    // Both the name and the whole value of an unknown key are consumed so the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Equals -128 only when all seven low bits were cleared, which is why the !! casts below
        // cannot fail.
        if (mask == 0b1111111.inv().toInt()) {
            // All parameters set - no reflection
            return Task(icon!!, maxNum!!, msg!!, num!!, point!!, title!!, type!!)
        }

        // Missing parameters fall back to the synthetic constructor that fills in defaults
        var constructor = this.constructorRef
        if (constructor == null) {
            // Kotlin's default-argument constructor takes Task's seven parameters in order, then
            // the int mask and a DefaultConstructorMarker.
            constructor = Task::class.java.getDeclaredConstructor(java.lang.String::class.java, Int::class.javaPrimitiveType, java.lang.String::class.java, Int::class.javaPrimitiveType, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        return constructor.newInstance(
                icon,
                maxNum,
                msg,
                num,
                point,
                title,
                type,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Task?) {
        // Null is rejected; callers writing nullable Tasks wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon")
        this.stringAdapter.toJson(writer, value_.icon)
        writer.name("max_num")
        this.intAdapter.toJson(writer, value_.maxNum)
        writer.name("msg")
        this.stringAdapter.toJson(writer, value_.msg)
        writer.name("num")
        this.intAdapter.toJson(writer, value_.num)
        writer.name("point")
        this.stringAdapter.toJson(writer, value_.point)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Task").append(')') }
}
