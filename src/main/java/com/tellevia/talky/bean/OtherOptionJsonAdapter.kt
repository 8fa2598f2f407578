/*
 * Converts OtherOption objects to and from JSON objects with thirteen keys, three of which hold
 * arrays of OptionDetail. fromJson reads the object once, decodes each recognised key with an Int,
 * String or list adapter, and clears that key's bit in a mask. When all thirteen keys are present,
 * the object is built with the plain constructor. Otherwise the mask goes to a reflective defaults
 * constructor, whose lookup is cached in a field. toJson always writes every key in the table's
 * order.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OtherOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtherOption>() {
    /**
     * selectName returns a position in this table, so this order must match the when branches in
     * fromJson: id is 0, sort is 9, and the three lists are 10 to 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "code",
        "name",
        "name_en",
        "type",
        "status",
        "is_mul",
        "is_require",
        "max_selected",
        "sort",
        "value",
        "nsfw_on",
        "nsfw_off")

    /**
     * This one adapter serves all seven Int properties, from id through sort.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * This adapter handles the value, nsfw_on and nsfw_off arrays. It decodes each element with
     * whatever adapter this Moshi instance supplies for OptionDetail.
     */
    private val optionDetailListAdapter: JsonAdapter<List<OptionDetail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OptionDetail::class.java),
        emptySet(), "value")

    @Volatile
    private var constructor: Constructor<OtherOption>? = null

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OtherOption").append(')')
    }

    public override fun fromJson(reader: JsonReader): OtherOption {
        // The seven Int slots start at 0, not null, because newInstance unboxes them into
        // primitive parameters and would fail on null even when the mask marks the slot as absent.
        var id: Int? = 0
        var code: String? = null
        var name: String? = null
        var nameEn: String? = null
        var type: Int? = 0
        var status: Int? = 0
        var isMul: Int? = 0
        var isRequire: Int? = 0
        var maxSelected: Int? = 0
        var sort: Int? = 0
        var value: List<OptionDetail>? = null
        var nsfwOn: List<OptionDetail>? = null
        var nsfwOff: List<OptionDetail>? = null
        // Thirteen bits, from 1 up to 4096, each track one key. A bit still set after the loop
        // means that key never appeared. A repeated key overwrites the earlier value and leaves
        // its bit cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes whole nested objects and arrays, so unrecognised keys of
                    // any shape are ignored.
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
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
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    isMul =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMul", "is_mul", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    isRequire = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRequire", "is_require",
                            reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    maxSelected = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSelected",
                            "max_selected", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    // An explicit JSON null for a list is rejected, not replaced with the empty
                    // default. That default applies only when the key is missing entirely.
                    value = optionDetailListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    nsfwOn = optionDetailListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfwOn",
                            "nsfw_on", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    nsfwOff = optionDetailListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfwOff",
                            "nsfw_off", reader)
                    mask = mask and 4096.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with the low thirteen bits cleared, so it matches only when every key
        // appeared. For example, {"id":5,"name":"A"} leaves mask at 0xfffffffa and takes the
        // reflective branch.
        if (mask == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OtherOption(
                id = id!!,
                code = code!!,
                name = name!!,
                nameEn = nameEn!!,
                type = type!!,
                status = status!!,
                isMul = isMul!!,
                isRequire = isRequire!!,
                maxSelected = maxSelected!!,
                sort = sort!!,
                value = value!!,
                nsfwOn = nsfwOn!!,
                nsfwOff = nsfwOff!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<OtherOption> =
                this.constructor ?: OtherOption::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching the constructor here means the getDeclaredConstructor lookup runs at
                    // most once per adapter under normal use.
                    this.constructor = it
                }
            // The order is the thirteen values, then the mask, then null for the marker parameter.
            // In the {"id":5,"name":"A"} example, set bits make the constructor use defaults, so
            // code becomes "", the other ints become 0 and the three lists become empty.
            return localConstructor.newInstance(
                id,
                code,
                name,
                nameEn,
                type,
                status,
                isMul,
                isRequire,
                maxSelected,
                sort,
                value,
                nsfwOn,
                nsfwOff,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written, empty lists included, so reading the output back gives a fully cleared
     * mask and the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: OtherOption?) {
        // Sanity check before invoking the member accessors
        checkNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_en")
        stringAdapter.toJson(writer, value_.nameEn)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("is_mul")
        intAdapter.toJson(writer, value_.isMul)
        writer.name("is_require")
        intAdapter.toJson(writer, value_.isRequire)
        writer.name("max_selected")
        intAdapter.toJson(writer, value_.maxSelected)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.name("value")
        // The three lists are written through one list adapter, which writes each OptionDetail
        // element with the element adapter from this Moshi instance.
        optionDetailListAdapter.toJson(writer, value_.value)
        writer.name("nsfw_on")
        optionDetailListAdapter.toJson(writer, value_.nsfwOn)
        writer.name("nsfw_off")
        optionDetailListAdapter.toJson(writer, value_.nsfwOff)
        writer.endObject()
    }
}
