/*
 * Converts LifeConfig to and from a JSON object with the string keys "content" and "icon" through
 * Moshi. fromJson accepts the keys in any order and records in a bit mask which ones appeared. If
 * both appeared, it calls the normal constructor. Otherwise it calls a constructor found by
 * reflection and passes it that mask. toJson writes both keys every time.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LifeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LifeConfig>() {

    /**
     * The position of each name here is the index that selectName returns, so branch 0 is content
     * and branch 1 is icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "icon")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    @Volatile
    private var cachedConstructor: Constructor<LifeConfig>? = null

    override fun fromJson(reader: JsonReader): LifeConfig {
        // Starts with every bit set, and each key read clears its own bit (bit 0 for content, bit
        // 1 for icon), so a bit still set marks a parameter that was never read.
        var mask = -1
        var content: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // content
                0 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                    mask = mask and -1 - (1 shl 0)
                }
                // icon
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask = mask and -1 - (1 shl 1)
                }
                -1 -> {
                    // 忽略未知字段
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 这里只校验两个非 null 字段都被赋过值
        if (mask == 0.inv().xor((1 shl 0) or (1 shl 1))) {
            return LifeConfig(
                content = requireNotNull(content),
                icon = requireNotNull(icon)
            )
        }

        // Reached when a key is missing: JSON with only "content" leaves mask at -2 instead of -4.
        // The constructor is looked up once and cached, and concurrent first calls may each look
        // it up. It receives the values read, the mask and a null marker.
        val constructor: Constructor<LifeConfig> =
            cachedConstructor ?: LifeConfig::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .also { cachedConstructor = it }

        return constructor.newInstance(content, icon, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LifeConfig?) {
        val value = requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }

        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LifeConfig)"
}
