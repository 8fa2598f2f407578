/*
 * Maps OpeningGuests to and from JSON with Moshi, reading role_id as an Int and first_message as a
 * String. fromJson marks each key it sees in a bit mask, then uses the primary constructor if both
 * appeared or the cached reflective default-arguments constructor otherwise, and toJson always
 * writes both keys.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

class OpeningGuestsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpeningGuests?>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "role_id",
        "first_message"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "roleId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "firstMessage"
    )

    @Volatile
    private var constructorRef: Constructor<OpeningGuests>? = null
    override fun fromJson(reader: JsonReader): OpeningGuests? {
        var roleId: Int? = 0
        var firstMessage: String? = null
        reader.beginObject()
        // Bit 0 clears on role_id and bit 1 on first_message; any bit still set at the end tells
        // the synthetic constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than the two options are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roleId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "roleId", "role_id", reader
                    )
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    firstMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "firstMessage",
                        "first_message", reader
                    )
                    mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // Both properties were read; otherwise the synthetic constructor fills in the defaults
        return if (mask == -4) {
            // -4 is ~0x3, so both locals were assigned from JSON.
            OpeningGuests(roleId!!, firstMessage!!)
        } else {
            // The signature is the two properties, the Int mask and the marker. For {"role_id":5}
            // the mask is -2, bit 1 stays set and firstMessage becomes ""; an empty object gives
            // -1 and roleId 0.
            val localConstructor = constructorRef ?: OpeningGuests::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                roleId, firstMessage, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpeningGuests?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role_id")
        intAdapter.toJson(writer, value_.roleId)
        writer.name("first_message")
        stringAdapter.toJson(writer, value_.firstMessage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OpeningGuests)"
    }
}
