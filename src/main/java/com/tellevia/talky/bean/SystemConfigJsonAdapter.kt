/*
 * Converts between SystemConfig and a JSON object with seven snake_case keys. fromJson reads the
 * object once and matches each key by its position in options. It reads the value through one of
 * four delegate adapters and clears one bit of a mask for each field it sees. When every field
 * arrived, it calls the primary constructor directly; otherwise it passes the mask to Kotlin's
 * defaults constructor, which it finds once by reflection and keeps in constructorRef. toJson
 * writes all seven keys back in a fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import com.squareup.moshi.internal.Util

class SystemConfigJsonAdapter(moshi: MoshiAdapterFactory) : JsonAdapter<SystemConfig>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson must follow
     * this exact order; the key "result" fills isAdult.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "auto_translate",
            "contact_us_url",
            "guid_detail",
            "result",
            "app_notice",
            "download_chat_cost",
            "moment_cost",
        )

    /**
     * Shared by auto_translate, download_chat_cost and moment_cost, just as the string adapter
     * below serves both contact_us_url and app_notice.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.java,
        emptySet(), "autoTranslate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "contactUsUrl")

    private val nullableGuidDetailAdapter: JsonAdapter<GuidDetail?> = moshi.adapter<GuidDetail?>(GuidDetail::class.java,
        emptySet(), "guidDetail")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.java,
        emptySet(), "isAdult")

    /**
     * Looked up on the first read that lacks a field and reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<SystemConfig>? = null

    override fun fromJson(reader: JsonReader): SystemConfig {
        reader.beginObject()
        // Bit n stays set until the key at options index n is read, so -1 starts with all seven
        // fields marked missing. The placeholder values below reach the defaults constructor only
        // in slots whose bit is still set, and that constructor replaces them with the declared
        // defaults.
        var i: Int = -1
        var autoTranslate: Int? = 0
        var contactUsUrl: String? = null
        var guidDetail: GuidDetail? = null
        var isAdult: Boolean? = false
        var appNotice: String? = null
        var downLoadChatCost: Int? = 0
        var momentCost: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to a default; of these seven
                    // keys, only guid_detail accepts null. A repeated key overwrites the earlier
                    // value and clears the same bit again.
                    autoTranslate =
                        (nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoTranslate",
                            "auto_translate", reader))
                    // -2 clears bit 0; the later cases clear bits 1 to 6 with -3, -5, -9, -17, -33
                    // and -65.
                    i = i and -2
                }
                1 -> {
                    contactUsUrl =
                        (nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactUsUrl",
                            "contact_us_url", reader))
                    i = i and -3
                }
                2 -> {
                    guidDetail = nullableGuidDetailAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    isAdult =
                        (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdult", "result",
                            reader))
                    i = i and -9
                }
                4 -> {
                    appNotice =
                        (nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appNotice",
                            "app_notice", reader))
                    i = i and -17
                }
                5 -> {
                    downLoadChatCost =
                        (nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downLoadChatCost",
                            "download_chat_cost", reader))
                    i = i and -33
                }
                6 -> {
                    momentCost =
                        (nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("momentCost",
                            "moment_cost", reader))
                    i = i and -65
                }
                else -> {}
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared, meaning every key was present. For example,
        // an object holding only auto_translate and result leaves -1 & -2 & -9 = -10, so the
        // reflective path runs with bits 1, 2, 4, 5 and 6 still set.
        if (i == -128) {
            // Every bit is cleared, so each non-null assertion holds; guidDetail alone may still
            // be null.
            return SystemConfig(autoTranslate!!, contactUsUrl!!, guidDetail, isAdult!!, appNotice!!, downLoadChatCost!!, momentCost!!)
        } else {
            // The parameter list is the seven field types, then the Int mask and the marker class,
            // matching the synthetic defaults constructor.
            val constructorLocal: Constructor<SystemConfig> = constructorRef
                ?: SystemConfig::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    GuidDetail::class.java,
                    Boolean::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
            // The final null fills the marker parameter.
            val instance: SystemConfig = constructorLocal.newInstance(
                autoTranslate, contactUsUrl, guidDetail, isAdult, appNotice, downLoadChatCost, momentCost, i, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: SystemConfig?) {
        // Writing a null SystemConfig requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auto_translate")
        nullableIntAdapter.toJson(writer, value_.autoTranslate)
        writer.name("contact_us_url")
        nullableStringAdapter.toJson(writer, value_.contactUsUrl)
        writer.name("guid_detail")
        nullableGuidDetailAdapter.toJson(writer, value_.guidDetail)
        writer.name("result")
        booleanAdapter.toJson(writer, value_.isAdult)
        writer.name("app_notice")
        nullableStringAdapter.toJson(writer, value_.appNotice)
        writer.name("download_chat_cost")
        nullableIntAdapter.toJson(writer, value_.downLoadChatCost)
        writer.name("moment_cost")
        nullableIntAdapter.toJson(writer, value_.momentCost)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of "GeneratedJsonAdapter(SystemConfig)".
        val sb: StringBuilder = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("SystemConfig").append(')')
        return sb.toString()
    }
}
