/*
 * Converts ApiResponse to and from a JSON object keyed code, data and msg, handing the payload to
 * a Moshi adapter for the single type argument. fromJson records in a bit mask which defaulted
 * fields appeared. It then builds the response with the plain constructor or, if data or msg was
 * absent, with a reflected defaults constructor cached in a volatile field. toJson always writes
 * all three keys.
 */
package com.tellevia.talky.http.model

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<ApiResponse<T>>() {
    init {
        // T is the only type variable, so exactly one type is expected; it becomes types[0] for
        // the data adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val genericAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * Looked up on the first read that lacks data or msg and reused after that; volatile so other
     * threads see it.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApiResponse<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var code: Int? = null
        var data: T? = null
        var msg: String? = null
        // A set bit marks an absent field whose default the constructor must apply: bit 1 is data
        // and bit 2 is msg, while code has no default.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null code fails here; a missing code fails only after the loop, in either
                    // branch.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    data = genericAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 and 2 of -1 gives -7, which happens only when both data and msg were
        // read.
        if (mask == -7) {
            return ApiResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                data = data,
                msg = msg!!
            )
        } else {
            var constructor: Constructor<ApiResponse<T>>? = cachedConstructor
            if (constructor == null) {
                constructor = ApiResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType!!,
                    Any::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<ApiResponse<T>>
                this.cachedConstructor = constructor
            }
            // A missing msg arrives as null, but its mask bit stays set, so the constructor
            // substitutes the empty-string default.
            return constructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                data,
                msg,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("code")
        // writes the code, then the name of the next field
        intAdapter.toJson(writer, value_.code); writer.name("data")
        genericAdapter.toJson(writer, value_.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
