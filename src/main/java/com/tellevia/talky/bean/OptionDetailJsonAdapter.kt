/*
 * Converts OptionDetail objects to and from JSON objects with seven fixed keys, using Moshi's
 * streaming reader and writer. fromJson reads the object once. It matches each key against a
 * prebuilt name table, decodes the value with a shared Int or String adapter, and clears one bit
 * of a mask. The mask then decides between the plain constructor and a defaults constructor found
 * by reflection, which is cached in a field. toJson writes all seven keys in the table's order.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OptionDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionDetail>() {
    /**
     * selectName returns a position in this table, so this order must match the when branches in
     * fromJson, from id at 0 to status at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "param_id",
        "name",
        "name_en",
        "prompt",
        "type",
        "status")

    /**
     * This one adapter is shared by all four Int properties: id, param_id, type and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructor: Constructor<OptionDetail>? = null

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OptionDetail").append(')')
    }

    public override fun fromJson(reader: JsonReader): OptionDetail {
        // Int slots start at 0, not null, because newInstance unboxes them into primitive
        // parameters and would fail on null even for a slot the mask marks as absent.
        var id: Int? = 0
        var paramId: Int? = 0
        var name: String? = null
        var nameEn: String? = null
        var prompt: String? = null
        var type: Int? = 0
        var status: Int? = 0
        // -1 has every bit set. Reading key k clears bit k (1, 2, 4 … 64), so any bit still set
        // marks a property that was absent. A repeated key overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    paramId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paramId", "param_id",
                            reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn", "name_en", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt", "prompt", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with only the low seven bits cleared, so it matches only when all seven
        // keys appeared. For example, if prompt is missing, bit 16 stays set, mask becomes
        // 0xffffff90, and control takes the reflective branch.
        if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OptionDetail(
                id = id!!,
                paramId = paramId!!,
                name = name!!,
                nameEn = nameEn!!,
                prompt = prompt!!,
                type = type!!,
                status = status!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<OptionDetail> =
                this.constructor ?: OptionDetail::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructor = it
                }
            // The arguments are the seven values, then the mask, whose set bits make the
            // constructor use declared defaults for those slots, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                id,
                paramId,
                name,
                nameEn,
                prompt,
                type,
                status,
                mask,
                null
            )
        }
    }

    /**
     * All seven keys are written every time, so reading this output back always produces the
     * 0xffffff80 mask and the direct constructor call.
     */
    override fun toJson(writer: JsonWriter, value_: OptionDetail?) {
        // Sanity check before invoking the member accessors
        checkNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("param_id")
        intAdapter.toJson(writer, value_.paramId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_en")
        stringAdapter.toJson(writer, value_.nameEn)
        writer.name("prompt")
        stringAdapter.toJson(writer, value_.prompt)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
