/*
 * Reads and writes MomentImage as a JSON object whose six snake_case keys appear in options in the
 * same order as the when branches in fromJson and the writes in toJson. fromJson clears one bit of
 * seen0 for each key it reads. When all six keys were seen, it calls the constructor directly.
 * Otherwise it passes the remaining bits to Kotlin's synthetic default-argument constructor, which
 * is found by reflection once and cached in constructorRef. The init block must run before either
 * method, because it builds options and the three delegate adapters.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.ErrorHelper
import unnamed.IntegerUnboxer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.JsonWriterHelper
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import unnamed.ReaderDefaults
import unnamed.StringHelper
import com.squareup.moshi.internal.Util

class MomentImageJsonAdapter(moshi: MoshiAdapterFactory) : JsonAdapter<MomentImage>() {
    @Volatile
    @JvmField
    var constructorRef: Constructor<MomentImage>? = null

    /**
     * Keys are matched by their index in options, so a key can appear in any order and a repeated
     * key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): MomentImage? {
        // Also begins the object.
        var type: Int? = ReaderDefaults.intDefault(reader, 0)
        var taskId: Int? = null
        // Bit mask of parameters not yet seen, one bit per key in options order: img_detail is bit
        // 0 and whole_url is bit 5. Starting from -1 sets every bit.
        var seen0: Int = -1
        var imgId: Int? = null
        var imgDetail: String? = null
        var wholeUrl: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imgDetail = stringAdapter.fromJson(reader)
                    // An explicit JSON null for img_detail throws here, as do nulls for type, url
                    // and whole_url below; img_id and task_id accept null.
                    seen0 = if (imgDetail == null) {
                        throw Util.missingProperty(
                            "imgDetail", "img_detail", reader
                        )
                    } else {
                        // and(-2) clears bit 0, and the later branches clear bits 1 to 5 with -3,
                        // -5, -9, -17 and -33.
                        seen0.and(-2)
                    }
                }
                1 -> {
                    imgId = nullableIntAdapter.fromJson(reader)
                    seen0 = seen0.and(-3)
                }
                2 -> {
                    taskId = nullableIntAdapter.fromJson(reader)
                    seen0 = seen0.and(-5)
                }
                3 -> {
                    type = intAdapter.fromJson(reader)
                    seen0 = if (type == null) {
                        throw Util.missingProperty("type", "type", reader)
                    } else {
                        seen0.and(-9)
                    }
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    seen0 = if (url == null) {
                        throw Util.missingProperty("url", "url", reader)
                    } else {
                        seen0.and(-17)
                    }
                }
                5 -> {
                    wholeUrl = stringAdapter.fromJson(reader)
                    seen0 = if (wholeUrl == null) {
                        throw Util.missingProperty("wholeUrl", "whole_url", reader)
                    } else {
                        seen0.and(-33)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so this holds only when every key was read, and
        // the non-null assertions below cannot fail.
        if (seen0 == -64) {
            return MomentImage(
                imgDetail = imgDetail!!,
                imgId = imgId,
                taskId = taskId,
                type = IntegerUnboxer.unbox(type, url, wholeUrl),
                url = url!!,
                wholeUrl = wholeUrl!!
            )
        } else {
            // Otherwise the set bits tell the synthetic constructor which parameters to take from
            // MomentImage's defaults. For example, reading only img_detail and url gives -1 and -2
            // and -17 = -18, which leaves bits 1, 2, 3 and 5 set for imgId, taskId, type and
            // wholeUrl. The parameters are the six properties, the int mask and the marker type.
            val localConstructor = this.constructorRef ?:
                MomentImage::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter; arguments whose mask bit is set are
            // replaced by the declared defaults.
            return localConstructor.newInstance(imgDetail, imgId, taskId,
                type, url,
                wholeUrl, seen0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MomentImage?) {
        // A null value goes to ErrorHelper.throwNullPointer with a message pointing to nullSafe(),
        // and nothing is written.
        if (value == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("img_detail")
            stringAdapter.toJson(writer, value.imgDetail)
            writer.name("img_id")
            nullableIntAdapter.toJson(writer, value.imgId)
            writer.name("task_id")
            nullableIntAdapter.toJson(writer, value.taskId)
            writer.name("type")
            // The next line writes the url value with no writer.name call, so this helper is
            // relied on to write the type value and then the "url" name.
            JsonWriterHelper.writeValueAndNextName(value.type,intAdapter,writer,"url")
            stringAdapter.toJson(writer, value.url)
            writer.name("whole_url")
            stringAdapter.toJson(writer, value.wholeUrl)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(MomentImage)"

    @JvmField
    val options: JsonReader.Options
    @JvmField
    val stringAdapter: JsonAdapter<String>
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?>
    @JvmField
    val intAdapter: JsonAdapter<Int>

    init {
        // The order of these names fixes the indices that selectName returns in fromJson, so
        // reordering them means changing the when branches to match.
        val options = JsonReader.Options.of("img_detail", "img_id", "task_id", "type", "url", "whole_url")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // One String adapter serves img_detail, url and whole_url; the last argument is the field
        // name Moshi uses when reporting a failure to create the adapter.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet, "imgDetail")
        // The boxed Integer type gives the adapter used for the nullable imgId and taskId, while
        // type uses the primitive int adapter below.
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet, "imgId")
        this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet, "type")
    }
}
