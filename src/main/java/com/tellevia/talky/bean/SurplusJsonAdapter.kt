/*
 * Reads and writes Surplus with Moshi, using one int delegate, a one-key option table, and a mask
 * that records whether the key appeared. The mask decides between the plain constructor and a
 * cached default-argument constructor.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurplusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Surplus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("surplus")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "surplus")

    /**
     * Cached after the first read that lacks the key.
     */
    @Volatile
    private var constructorRef: Constructor<Surplus>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Surplus").append(')')
    }

    override fun fromJson(reader: JsonReader): Surplus {
        // Starts at 0 rather than null, since the reflective path unboxes it into a primitive int.
        var surplus: Int? = 0
        // The bit left set marks the property absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    surplus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surplus", "surplus",
                        reader)
                    // -2 is -1 with bit 0 cleared, and bit 0 is the only bit this class uses.
                    mask0 = -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is absent, as in {}, the mask stays -1. The synthetic constructor then sees
        // bit 0 set and uses the default 0.
        if (mask0 == -2) {
            return Surplus(
                surplus = surplus as Int
            )
        }
        // The property was absent; the synthetic constructor fills in its default.
        val localConstructor: Constructor<Surplus> = this.constructorRef
            ?: Surplus::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter. The placeholder 0 is
        // discarded because bit 0 is set.
        return localConstructor.newInstance(surplus, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Surplus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surplus")
        intAdapter.toJson(writer, value.surplus)
        writer.endObject()
    }
}
