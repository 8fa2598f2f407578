/*
 * Reads and writes Nickname as a JSON object with one "list" key holding strings. fromJson opens
 * the object itself and marks the key as seen in bit 0 of seen0. When the key is absent, it falls
 * back to the cached synthetic constructor, so list gets its empty default.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.ErrorHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import unnamed.StringHelper
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NicknameJsonAdapter(moshi: MoshiAdapterFactory) :
        JsonAdapter<Nickname>() {
    @JvmField
    val options: JsonReader.Options

    @JvmField
    val listAdapter: JsonAdapter<List<String>>

    /**
     * Cached the first time an object is read without a "list" key.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<Nickname>? = null

    override fun fromJson(reader: JsonReader): Nickname? {
        reader.beginObject()
        var list: List<String>? = null
        var seen0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    list = listAdapter.fromJson(reader)
                    // A JSON null for "list" throws instead of giving the empty default.
                    if (list == null) {
                        throw Util.missingProperty("list", "list", reader)
                    }
                    seen0 = seen0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -2 is -1 with bit 0 cleared, so this holds only after "list" was read.
        if (seen0 == -2) {
            return Nickname(list!!)
        } else {
            // Reached when the object had no "list" key. seen0 is still -1 with bit 0 set, so the
            // constructor replaces the null list argument with emptyList().
            val localConstructor = this.constructorRef ?:
                Nickname::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // The arguments are the list, the mask, and null for the marker parameter.
            return localConstructor.newInstance(list,seen0,null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Nickname?) {
        if (value == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("list")
            listAdapter.toJson(writer, value.list)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Nickname)"

    init {
        val options = JsonReader.Options.of("list")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // Builds List<String> so Moshi supplies an adapter that reads each element as a String.
        val adapter: JsonAdapter<List<String>> = moshi
                .adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet, "list")
        this.listAdapter = adapter
    }
}
