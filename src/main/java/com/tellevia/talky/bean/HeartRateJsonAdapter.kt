/*
 * Reads and writes HeartRate as JSON through Moshi. fromJson matches each key against options,
 * decodes the value with the shared adapter for its type and clears one mask bit for each known
 * key. When all five bits are clear it calls the constructor directly. Otherwise it calls Kotlin's
 * defaults constructor through reflection, so absent keys take their declared defaults. toJson
 * emits all five keys in the order of options.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartRateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeartRate>() {
    private val options: JsonReader.Options
    private val avatarAdapter: JsonAdapter<Avatar>
    /**
     * Shared by id and intimacy_value, just as stringAdapter is shared by name and personality.
     */
    private val intAdapter: JsonAdapter<Int>
    private val stringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructor: Constructor<HeartRate>? = null

    init {
        options = JsonReader.Options.of("avatar", "id", "name", "personality", "intimacy_value")
        avatarAdapter = moshi.adapter(Avatar::class.java, emptySet(), "avatar")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "id")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
    }

    override fun fromJson(reader: JsonReader): HeartRate {
        reader.beginObject()
        var avatar: Avatar? = null
        var id: Int? = 0
        var name: String? = null
        var personality: String? = null
        var intimacyValue: Int? = 0
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any of the five properties throws an error that names both
                    // the Kotlin property and the JSON key. A repeated key simply overwrites the
                    // earlier value.
                    avatar = avatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    personality = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personality", "personality", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    intimacyValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask = mask and 0x10.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared. For {"id":7,"name":"a"} the mask becomes -7, so bits
        // 0, 3 and 4 stay set and the defaults constructor fills in avatar, personality and
        // intimacyValue.
        return if (mask == -32) {
            HeartRate(
                avatar!!,
                id!!.toInt(),
                name!!,
                personality!!,
                intimacyValue!!.toInt()
            )
        } else {
            // Resolved on first use and cached in constructor; its parameters are the five
            // properties, then the mask Int, then Kotlin's marker type.
            val localConstructor = constructor ?:
            HeartRate::class.java.getDeclaredConstructor(
                Avatar::class.java,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructor = it }
            // avatar, name and personality may still be null at this point, but the constructor
            // ignores the value of any parameter whose mask bit is set.
            localConstructor.newInstance(
                avatar,
                id,
                name,
                personality,
                intimacyValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HeartRate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        avatarAdapter.toJson(
            writer,
            value.avatar
        )
        writer.name("id")
        intAdapter.toJson(
            writer,
            value.id
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value.name
        )
        writer.name("personality")
        stringAdapter.toJson(
            writer,
            value.personality
        )
        writer.name("intimacy_value")
        intAdapter.toJson(
            writer,
            value.intimacyValue
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HeartRate)"
    }
}
