/*
 * Converts GuidDetail objects to and from JSON with Moshi. fromJson walks the object's keys and
 * matches each one to an index in options. It decodes the value with a shared adapter and clears
 * one mask bit for each known key it reads. The final mask decides between calling the constructor
 * directly and calling Kotlin's defaults constructor through a cached reflective lookup. toJson
 * writes the same three keys back in a fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuidDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuidDetail>() {
    private val options: JsonReader.Options
    /**
     * Serves both "mup" and "up", since both are read as Int; a JSON null for either of them
     * throws.
     */
    private val mupAdapter: JsonAdapter<Int?>
    private val updetailAdapter: JsonAdapter<Updetail?>

    @Volatile
    private var constructor: Constructor<GuidDetail>? = null

    init {
        // The order of names fixes the indexes that selectName returns: 0 for mup, 1 for up and 2
        // for updetail.
        options = JsonReader.Options.of("mup", "up", "updetail")
        mupAdapter = moshi.adapter(Int::class.java, emptySet(), "mup")
        updetailAdapter = moshi.adapter(Updetail::class.java, emptySet(), "updetail")
    }

    override fun fromJson(reader: JsonReader): GuidDetail {
        reader.beginObject()
        var mup: Int? = 0
        var up: Int? = 0
        var updetail: Updetail? = null
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mup = mupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mup", "mup", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    up = mupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("up", "up", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // This is the only property without a null check, so a JSON null for updetail
                    // is accepted.
                    updetail = updetailAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning every key was present. For {"mup":3} the mask
        // is -2, so bits 1 and 2 stay set and the reflective path lets the constructor use
        // defaults for up and updetail.
        return if (mask == -8) {
            GuidDetail(
                mup!!.toInt(),
                up!!.toInt(),
                updetail
            )
        } else {
            // The constructor is looked up once and then cached, and @Volatile makes the cached
            // value visible to other threads. The extra Int parameter carries the mask and the
            // last parameter is Kotlin's marker type.
            val localConstructor = constructor ?:
            GuidDetail::class.java.getDeclaredConstructor(
                Integer.TYPE,
                Integer.TYPE,
                Updetail::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructor = it }
            localConstructor.newInstance(
                mup,
                up,
                updetail,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GuidDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mup")
        mupAdapter.toJson(
            writer,
            value.mup
        )
        writer.name("up")
        mupAdapter.toJson(
            writer,
            value.up
        )
        writer.name("updetail")
        updetailAdapter.toJson(
            writer,
            value.updetail
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GuidDetail)"
    }

}
