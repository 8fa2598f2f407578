/*
 * Converts AuthorUserInfo to and from a JSON object keyed head_img, name and bot_count. fromJson
 * records which keys arrived in a bitmask. If all three arrived it calls the plain constructor;
 * otherwise it calls a defaults constructor found by reflection and cached in constructorRef.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthorUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorUserInfo>() {
    /**
     * selectName returns 0, 1 or 2 in this key order, and the when branches in fromJson rely on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("head_img", "name",
            "bot_count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "headImg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "botCount")

    /**
     * Set by the first fromJson call that misses a key and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorUserInfo>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AuthorUserInfo").append(')') }

    override fun fromJson(reader: JsonReader): AuthorUserInfo {
        var headImg0: String? = null
        var name0: String? = null
        // Starts at 0 rather than null, so the primitive Int parameter never receives null.
        var botCount0: Int? = 0
        // A set bit means that parameter still needs its default: bit 0 is headImg, bit 1 is name
        // and bit 2 is botCount.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // headImg
                    headImg0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headImg", "head_img", reader)
                    // A JSON null throws instead of falling back to the default, and a repeated
                    // key overwrites the earlier value.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // name
                    name0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // botCount
                    botCount0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("botCount",
                            "bot_count", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. A body holding only name leaves
        // 0xfffffffd, so the else branch gives headImg "" and botCount 0.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AuthorUserInfo(
                headImg = headImg0 as String,
                name = name0 as String,
                botCount = botCount0 as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AuthorUserInfo> = this.constructorRef ?:
                    AuthorUserInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the three values, then the bitmask choosing which defaults apply,
            // then null for the marker parameter.
            localConstructor.newInstance(
                headImg0,
                name0,
                botCount0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthorUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time, even when the values are empty or zero.
        writer.beginObject()
        writer.name("head_img")
        stringAdapter.toJson(writer, value_.headImg)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("bot_count")
        intAdapter.toJson(writer, value_.botCount)
        writer.endObject()
    }
}
