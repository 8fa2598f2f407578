/*
 * Moshi adapter between MakeCard and a JSON object with the keys locale, url, width, height and
 * id. fromJson reads the keys in any order and clears one mask bit per key. With all five keys
 * present it calls the primary constructor. Otherwise a defaults constructor, found once by
 * reflection and cached, fills in the declared defaults. toJson writes all five keys in a fixed
 * order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakeCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MakeCard>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("locale", "url", "width", "height", "id")

    /**
     * Also used for url, since both are non-null strings.
     */
    private val localePathAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "localePath")

    /**
     * Also used for height; both fields are primitive ints.
     */
    private val widthAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "width")

    /* 可空字段 id 使用装箱 Integer 类型的适配器 */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Cached after the first lookup; concurrent first calls may each look it up, and the last
     * write is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<MakeCard>? = null

    override fun fromJson(reader: JsonReader): MakeCard {
        // Bits 0 to 4 follow the order of options, and each branch clears its own bit with 1, 2,
        // 4, 8 or 16 inverted.
        var mask = -1
        var localePath: String? = null
        var url: String? = null
        var width = 0
        var height = 0
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // locale: String (非空字段，JSON 中为 null 抛异常)
                    localePath = localePathAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("localePath", "locale", reader)
                    mask = mask and 1.inv()
                }
                1 -> { // url: String (非空字段)
                    url = localePathAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 2.inv()
                }
                2 -> { // width: Int (非空字段)
                    width = widthAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("width", "width", reader)
                    mask = mask and 4.inv()
                }
                3 -> { // height: Int (非空字段)
                    height = widthAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)
                    mask = mask and 8.inv()
                }
                4 -> { // id: Int? (可空字段，JSON 中为 null 时不抛异常)
                    // A JSON null here still clears bit 4. id then ends up null as a value that
                    // was read, which matches its default of null.
                    id = idAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 五个字段都已读取时直接调用主构造函数，否则通过带默认值的合成构造函数创建
        if (mask == 0.inv().xor((1 shl 0) or (1 shl 1) or (1 shl 2) or (1 shl 3) or (1 shl 4))) {
            // Reached with mask -32, which is -1 xor 31. Both strings are non-null because their
            // branches reject null.
            return MakeCard(
                localePath = requireNotNull(localePath),
                url = requireNotNull(url),
                width = width,
                height = height,
                id = id
            )
        }

        // For example, {"url": "a", "id": 3} leaves mask at -19, with bits 0, 2 and 3 still set.
        // This constructor then uses "" for localePath and 0 for width and height. The boxed
        // Integer parameter matches the nullable id.
        val constructor = cachedConstructor ?: MakeCard::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { cachedConstructor = it }

        return constructor.newInstance(localePath, url, width, height, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MakeCard?) {
        val value = requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }

        writer.beginObject()
        writer.name("locale")
        localePathAdapter.toJson(writer, value.localePath)

        writer.name("url")
        localePathAdapter.toJson(writer, value.url)

        writer.name("width")
        widthAdapter.toJson(writer, value.width)

        writer.name("height")
        widthAdapter.toJson(writer, value.height)

        writer.name("id")
        idAdapter.toJson(writer, value.id)   // nullable，直接交给适配器
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakeCard)"
}
