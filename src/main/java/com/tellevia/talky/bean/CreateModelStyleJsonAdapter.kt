/*
 * Converts CreateModelStyle objects to and from JSON objects with eleven snake_case keys through
 * Moshi. fromJson walks the object once. It matches each key against options by index, reads the
 * value with the shared int, string or list adapter, and clears that key's bit in a mask. When
 * every key was seen, the primary constructor runs. Otherwise the Kotlin defaults constructor is
 * looked up once by reflection, cached, and given the mask, so parameters with defaults take them
 * for absent keys. toJson writes all eleven keys in a fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateModelStyleJsonAdapter(moshi: Moshi) : JsonAdapter<CreateModelStyle>() {

    /**
     * This key order fixes the index selectName returns, and index n also picks mask bit 1 shl n.
     * Reordering keys means changing the when branches and the bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "model_id",
        "category",
        "image",
        "name_zh",
        "value",
        "type",
        "status",
        "weight",
        "style_list"
    )

    /**
     * One Int adapter serves all five integer keys: id, model_id, category, type and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    /**
     * One String adapter serves the five text keys: name, image, name_zh, value and weight. A JSON
     * null for any of them is rejected in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * Elements of style_list go through whatever adapter the Moshi instance supplies for
     * CreateModelStyle, so each element may carry its own style_list.
     */
    private val listAdapter: JsonAdapter<List<CreateModelStyle>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CreateModelStyle::class.java
        ), emptySet(), "styleList"
    )

    @Volatile
    private var cachedConstructor: Constructor<CreateModelStyle>? = null

    /**
     * Unknown keys are skipped, and a key whose value is an explicit null throws. A repeated key
     * overwrites the earlier value and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): CreateModelStyle {
        // Starts with all 32 bits set. Each key read clears its own bit, so any bit still set
        // among the low eleven marks a property that never appeared.
        var mask = -0x1
        // These are placeholders for absent keys. For parameters with defaults, the defaults
        // constructor ignores the argument whose mask bit is set, so this 0 or null is replaced.
        var id: Int? = 0
        var name: String? = null
        var modelId: Int? = 0
        var category: Int? = 0
        var image: String? = null
        var nameZh: String? = null
        var value: String? = null
        var type: Int? = 0
        var status: Int? = 0
        var weight: String? = null
        var styleList: List<CreateModelStyle>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops the unknown name and its whole value, nested objects included, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit null is rejected even though a missing key is allowed:
                        // absence falls back to a default, but null has no place in the non-null
                        // property.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0. For example, after only "id" and "name" are read, mask goes -1
                    // → -2 → -4.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    modelId = intAdapter.fromJson(reader)
                    if (modelId == null) {
                        throw Util.unexpectedNull("modelId", "model_id", reader)
                    }
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    category = intAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    nameZh = stringAdapter.fromJson(reader)
                    if (nameZh == null) {
                        throw Util.unexpectedNull("nameZh", "name_zh", reader)
                    }
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    weight = stringAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull("weight", "weight", reader)
                    }
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    styleList = listAdapter.fromJson(reader)
                    if (styleList == null) {
                        throw Util.unexpectedNull("styleList", "style_list", reader)
                    }
                    // The last key clears bit 10 (0x400), the highest bit this adapter uses.
                    mask = mask and 0x400.inv()
                }
            }
        }
        reader.endObject()

        // -0x800 is -1 with bits 0 through 10 cleared, meaning all eleven keys were read. Every
        // local then holds a parsed value, so the !! assertions cannot fail.
        if (mask == -0x800) {
            return CreateModelStyle(
                id = id!!,
                name = name!!,
                modelId = modelId!!,
                category = category!!,
                image = image!!,
                nameZh = nameZh!!,
                value = value!!,
                type = type!!,
                status = status!!,
                weight = weight!!,
                styleList = styleList!!
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults from the mask.
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // The parameter list mirrors the defaults constructor: the eleven property types
                // in declaration order, then one Int mask, then the marker type. Any mismatch
                // makes getDeclaredConstructor throw NoSuchMethodException.
                localConstructor = CreateModelStyle::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            }
            // Thirteen slots hold the eleven property values, the mask at index 11, and null for
            // the marker at index 12, in the same order as the lookup above.
            val constructorArgs = arrayOfNulls<Any>(13).apply {
                this[0] = id
                this[1] = name
                this[2] = modelId
                this[3] = category
                this[4] = image
                this[5] = nameZh
                this[6] = value
                this[7] = type
                this[8] = status
                this[9] = weight
                this[10] = styleList
                this[11] = mask
                this[12] = null
            }
            // Any exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException, as for every reflective newInstance call.
            return localConstructor.newInstance(*constructorArgs)
        }
    }

    /**
     * Every property is emitted on each call, so default values are written out explicitly rather
     * than omitted.
     */
    override fun toJson(writer: JsonWriter, value: CreateModelStyle?) {
        if (value == null) {
            // A null value is refused instead of being written as JSON null; an adapter wrapped
            // with nullSafe() handles null before reaching this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Key names match options. fromJson accepts keys in any order, so this order only
            // shapes the output text.
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("model_id")
            intAdapter.toJson(writer, value.modelId)
            writer.name("category")
            intAdapter.toJson(writer, value.category)
            writer.name("image")
            stringAdapter.toJson(writer, value.image)
            writer.name("name_zh")
            stringAdapter.toJson(writer, value.nameZh)
            writer.name("value")
            stringAdapter.toJson(writer, value.value)
            writer.name("type")
            intAdapter.toJson(writer, value.type)
            writer.name("status")
            intAdapter.toJson(writer, value.status)
            writer.name("weight")
            stringAdapter.toJson(writer, value.weight)
            writer.name("style_list")
            listAdapter.toJson(writer, value.styleList)
            writer.endObject()
        }
    }

    /**
     * A fixed label for logs and debugging, with no effect on conversion.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateModelStyle)"
    }
}
