/*
 * Converts between Tab and a JSON object with the keys id and role_name. fromJson clears bit 0 or
 * bit 1 of a mask as each key is read. When both keys appear, it calls Tab's constructor directly;
 * otherwise it passes the mask to the reflective defaults constructor, which it caches in
 * constructorRef.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import com.squareup.moshi.internal.Util

class TabJsonAdapter(moshi: MoshiAdapterFactory) : JsonAdapter<Tab>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "role_name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "roleName")

    @Volatile
    private var constructorRef: Constructor<Tab>? = null

    override fun fromJson(reader: JsonReader): Tab {
        reader.beginObject()
        // -1 starts both fields as missing; the null placeholders matter only in slots the
        // defaults constructor fills anyway.
        var i: Int = -1
        var id: Int? = null
        var roleName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Here a JSON null is kept, leaving id null.
                    id = nullableIntAdapter.fromJson(reader)
                    i = i and -2
                }
                1 -> {
                    roleName =
                            (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleName", "role_name", reader))
                    i = i and -3
                }
                else -> {}
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. For example, {"id": 5} leaves i = -2, so bit 1 stays
        // set and the defaults constructor gives roleName "".
        if (i == -4) {
            return Tab(id, roleName!!)
        } else {
            // The parameters are the boxed Integer for id, String, the primitive int mask and the
            // marker class.
            val constructorLocal: Constructor<Tab> = constructorRef
                    ?: Tab::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply { constructorRef = this }
            val instance: Tab = constructorLocal.newInstance(id, roleName, i, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tab?) {
        // Writing a null Tab requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("role_name")
        stringAdapter.toJson(writer, value_.roleName)
        writer.endObject()
    }

    override fun toString(): String {
        // 25 is the exact length of "GeneratedJsonAdapter(Tab)".
        val sb: StringBuilder = StringBuilder(25)
        sb.append("GeneratedJsonAdapter(").append("Tab").append(')')
        return sb.toString()
    }
}
