/*
 * Reads and writes RequestWrapper as a JSON object with the keys "header" and "param", where
 * "param" maps to the json property. fromJson records which keys arrived in a bit mask. When both
 * keys arrived, it calls the primary constructor directly. Otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection and caches that constructor for later reads.
 */
package com.tellevia.talky.http.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class RequestWrapperJsonAdapter(moshi: Moshi): JsonAdapter<RequestWrapper>() {
    /**
     * Order matters here: selectName returns 0 for "header" and 1 for "param", which matches the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "param")

    private val headerAdapter: JsonAdapter<RequestHeader> = moshi.adapter(RequestHeader::class.java, emptySet(), "header")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "json")

    /**
     * Set on the first read that lacks a key, and volatile so other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorCache: Constructor<RequestWrapper>? = null

    override fun fromJson(reader: JsonReader): RequestWrapper {
        var header: RequestHeader? = null
        var json: String? = null
        // Every bit starts set, and each one is cleared when its key is read: bit 0 for header and
        // bit 1 for param. Reading both keys gives 0xfffffffc. Reading only param leaves bit 0
        // set, which tells the defaults constructor to supply header.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here rather than falling back to a default.
                    header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    json = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("json", "param", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == 0xfffffffc.toInt()) {
                    // All parameters with defaults are set. Invoke primary constructor.
            return RequestWrapper(
                        header!!,
				        json!!
            )
        } else {
			// Otherwise invoke the synthetic defaults constructor, looked up lazily and cached.
            var localConstructor = constructorCache
            if (localConstructor == null) {
                localConstructor = RequestWrapper::class.java.getDeclaredConstructor(
				    RequestHeader::class.java,
				    String::class.java,
				    Integer.TYPE,
				    Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorCache = localConstructor
            }

            // Passes the unread fields as null along with the mask, and the trailing null fills
            // the marker parameter that sets this constructor's signature apart.
            return localConstructor.newInstance(
                header,
				json,
                mask0,
                null // DefaultConstructorMarker
            )
        }    }

    override fun toJson(writer: JsonWriter, value_: RequestWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()

            writer.name("header")
        headerAdapter.toJson(writer, value_.header)

            writer.name("param")
        stringAdapter.toJson(writer, value_.json)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestWrapper)"
}
