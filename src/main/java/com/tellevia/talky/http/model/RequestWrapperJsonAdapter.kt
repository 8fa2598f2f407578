package com.tellevia.talky.http.model

import unnamed.Errors
import unnamed.StringBuilders
import unnamed.mg1
import unnamed.p42
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1
import java.lang.reflect.Constructor

/**
 * Index order of these names is what the reader returns: 0 for "header", 1 for "param".
 */
class RequestWrapperJsonAdapter(moshi: p42): vf1<RequestWrapper>() {
    private val options: mg1.a = mg1.a.a("header", "param")

    private val headerAdapter: vf1<RequestHeader> = moshi.b(RequestHeader::class.java, emptySet(), "header")

    /**
     * The JSON key "param" is read into and written from the json property.
     */
    private val stringAdapter: vf1<String> = moshi.b(String::class.java, emptySet(), "json")

    @Volatile
    private var constructorCache: Constructor<RequestWrapper>? = null

    override fun a(reader: mg1): RequestWrapper {
        var header: RequestHeader? = null
        var json: String? = null
        // Starts with every bit set. Reading a field clears its bit: bit 0 for header, bit 1 for
        // param.
        var mask0 = -1

        reader.d()
        while (reader.r()) {
            when (reader.W(options)) {
                0 -> {
                    header = headerAdapter.a(reader) ?: throw vd3.l("header_", "header", reader)
                    // Example: -1 and 0xfffffffe gives 0xfffffffe. Clearing bit 1 as well gives
                    // 0xfffffffc.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null here throws instead of leaving json unset.
                    json = stringAdapter.a(reader) ?: throw vd3.l("json", "param", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.Y()
                    reader.Z()
                }
            }
        }
        reader.o()

        // Equal only when both fields were read. An absent field keeps its bit set and takes the
        // other branch.
        if (mask0 == 0xfffffffc.toInt()) {
                    // All parameters with defaults are set. Invoke primary constructor.
            return RequestWrapper(
                        header!!,
				        json!!
            )
        } else {
			// Otherwise invoke the synthetic defaults constructor, looked up lazily and cached.
            var localConstructor = constructorCache
            // Two threads may both look this up. Each stores the same constructor, so the later
            // write only replaces an equal value.
            if (localConstructor == null) {
                localConstructor = RequestWrapper::class.java.getDeclaredConstructor(
				    RequestHeader::class.java,
				    String::class.java,
				    Integer.TYPE,
				    vd3.c
                    )
                constructorCache = localConstructor
            }

            return localConstructor.newInstance(
                header,
				json,
                mask0,
                null // DefaultConstructorMarker
            )
        }    }

    override fun e(writer: xg1, value_: RequestWrapper?) {
        if (value_ == null) {
            Errors.nullValue("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.d()

            writer.r("header")
        headerAdapter.e(writer, value_.header)

            writer.r("param")
        stringAdapter.e(writer, value_.json)

        writer.o()
    }

    /**
     * 36 matches the length of the text, so the builder needs no resize.
     */
    override fun toString(): String = StringBuilders.build(36, "GeneratedJsonAdapter(RequestWrapper)")
}
