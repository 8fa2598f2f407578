/*
 * Converts DailyCheckInResponse to and from JSON with keys sign_days, is_sign and task_list.
 * fromJson reads keys in any order and clears a mask bit for each key read. It uses the primary
 * constructor only when all three appeared. Otherwise a cached reflective lookup of the Kotlin
 * defaults constructor supplies 0, false or an empty list for the missing ones. Each task_list
 * element passes through Moshi's adapter for DailyCheckIn.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DailyCheckInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DailyCheckInResponse>() {

    /**
     * selectName returns these indices, and index n maps to mask bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sign_days",
        "is_sign",
        "task_list"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "checkedDay"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "hasChecked"
    )

    /**
     * Element conversion is delegated to whatever adapter the Moshi instance holds for
     * DailyCheckIn.
     */
    private val listAdapter: JsonAdapter<List<DailyCheckIn>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DailyCheckIn::class.java),
        emptySet(),
        "days"
    )

    @Volatile
    private var cachedConstructor: Constructor<DailyCheckInResponse>? = null

    override fun fromJson(reader: JsonReader): DailyCheckInResponse {
        var checkedDay: Int? = 0
        var hasChecked: Boolean? = false
        // If task_list is absent, this null is replaced by an empty list through the defaults
        // constructor, so the resulting days is never null.
        var days: List<DailyCheckIn>? = null

        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unrecognised key is skipped along with its entire value.
                    reader.skipValue()
                }

                0 -> {
                    checkedDay = intAdapter.fromJson(reader)
                    if (checkedDay == null) {
                        throw Util.unexpectedNull("checkedDay", "sign_days", reader)
                    }
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    hasChecked = booleanAdapter.fromJson(reader)
                    if (hasChecked == null) {
                        throw Util.unexpectedNull("hasChecked", "is_sign", reader)
                    }
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    days = listAdapter.fromJson(reader)
                    if (days == null) {
                        // An explicit "task_list": null throws rather than becoming an empty list.
                        throw Util.unexpectedNull("days", "task_list", reader)
                    }
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // -0x8 means all three low bits were cleared. For example, {"sign_days": 3} leaves mask at
        // -2, so hasChecked becomes false and days becomes an empty list.
        if (mask == -0x8) {
            return DailyCheckInResponse(
                checkedDay!!, hasChecked!!, days!!
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults from the mask.
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // The three property types, then the Int mask, then the marker type. This order
                // must match the defaults constructor, or NoSuchMethodException is thrown.
                localConstructor = DailyCheckInResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            }
            // For each parameter, the mask decides whether the passed value or the declared
            // default is used.
            return localConstructor.newInstance(
                checkedDay, hasChecked, days, mask, null
            )
        }
    }

    /**
     * Writes all three keys each time, and task_list elements go through listAdapter; a null value
     * throws.
     */
    override fun toJson(writer: JsonWriter, value: DailyCheckInResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("sign_days")
            intAdapter.toJson(writer, value.checkedDay)
            writer.name("is_sign")
            booleanAdapter.toJson(writer, value.hasChecked)
            writer.name("task_list")
            listAdapter.toJson(writer, value.days)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyCheckInResponse)"
    }
}
