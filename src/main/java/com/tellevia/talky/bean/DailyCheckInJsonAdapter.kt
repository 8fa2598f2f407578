/*
 * Converts DailyCheckIn to and from JSON with keys days, reward, status and is_sign. fromJson
 * reads keys in any order and clears one mask bit per key read. When all four appeared, it builds
 * the object directly. Otherwise it calls the cached Kotlin defaults constructor with the mask, so
 * missing properties get their declared defaults of 0 or false. toJson always writes all four
 * keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyCheckInJsonAdapter(moshi: Moshi) : JsonAdapter<DailyCheckIn>() {

    /**
     * This index order gives both the selectName results and the mask bits: days is bit 0, and
     * is_sign is bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "days",
        "reward",
        "status",
        "is_sign"
    )

    /**
     * Shared by the three integer keys: days, reward and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "day"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "hasChecked"
    )

    @Volatile
    private var cachedConstructor: Constructor<DailyCheckIn>? = null

    override fun fromJson(reader: JsonReader): DailyCheckIn {
        // These are placeholders only. Where a key is absent, its set mask bit tells the defaults
        // constructor to use the declared default instead.
        var day: Int? = 0
        var flashNum: Int? = 0
        var status: Int? = 0
        var hasChecked: Boolean? = false

        reader.beginObject()
        // Starts with all bits set; each recognised key clears exactly one.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    day = intAdapter.fromJson(reader)
                    if (day == null) {
                        // A present key holding JSON null throws JsonDataException naming both the
                        // property and the JSON key. An absent key instead gets its default.
                        throw Util.unexpectedNull("day", "days", reader)
                    }
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    flashNum = intAdapter.fromJson(reader)
                    if (flashNum == null) {
                        throw Util.unexpectedNull("flashNum", "reward", reader)
                    }
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    hasChecked = booleanAdapter.fromJson(reader)
                    if (hasChecked == null) {
                        throw Util.unexpectedNull("hasChecked", "is_sign", reader)
                    }
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()

        // -0x10 is -1 with the four low bits cleared, meaning every key was read. For example,
        // JSON with only days and reward leaves mask at -4, with bits 2 and 3 still set, so status
        // defaults to 0 and hasChecked to false.
        if (mask == -0x10) {
            return DailyCheckIn(
                day!!,
                flashNum!!,
                status!!,
                hasChecked!!
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults from the mask.
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // The four property types, then the Int mask, then the marker type, in the order
                // the defaults constructor declares them.
                localConstructor = DailyCheckIn::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            }
            // Reflection unboxes the Int and Boolean arguments. Null goes in the final marker
            // position, which the defaults constructor takes but does not use.
            return localConstructor.newInstance(
                day,
                flashNum,
                status,
                hasChecked,
                mask,
                null
            )
        }
    }

    /**
     * Always writes all four keys, even when the values equal their defaults.
     */
    override fun toJson(writer: JsonWriter, value: DailyCheckIn?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("days")
            intAdapter.toJson(writer, value.day)
            writer.name("reward")
            intAdapter.toJson(writer, value.flashNum)
            writer.name("status")
            intAdapter.toJson(writer, value.status)
            writer.name("is_sign")
            booleanAdapter.toJson(writer, value.hasChecked)
            writer.endObject()
        }
    }

    /**
     * A debug label only.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyCheckIn)"
    }
}
