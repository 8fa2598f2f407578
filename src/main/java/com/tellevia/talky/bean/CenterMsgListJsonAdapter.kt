/*
 * Converts CenterMsgList to and from a JSON object whose only known key is list. That key's array
 * is decoded through a list adapter built from Moshi's adapter for CenterMsg. fromJson tracks with
 * a one-bit mask whether the key appeared. If it did not, it uses the reflected defaults
 * constructor so that the declared empty list applies. toJson writes the list key.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CenterMsgListJsonAdapter(moshi: Moshi) : JsonAdapter<CenterMsgList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The parameterized List<CenterMsg> type lets Moshi build a list adapter that decodes each
     * element with its adapter for CenterMsg.
     */
    private val listOfMsgAdapter: JsonAdapter<List<CenterMsg>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CenterMsg::class.java),
            emptySet(),
            "list"
        )

    @Volatile
    private var constructorRef: Constructor<CenterMsgList>? = null

    override fun fromJson(reader: JsonReader): CenterMsgList {
        var list: List<CenterMsg>? = null
        // With one field, the mask ends at -2 when list was read and stays -1 when it was missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for list throws, while an empty array is accepted as an empty
                    // list.
                    list =
                        this.listOfMsgAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return CenterMsgList(list!!)
        } else {
            // The constructor takes the List, then the Int mask and the marker class; it is cached
            // after its first lookup.
            val localConstructor: Constructor<CenterMsgList> = this.constructorRef ?: CenterMsgList::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            return localConstructor.newInstance(list, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CenterMsgList?) {
        // Writing null needs a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        this.listOfMsgAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CenterMsgList)"
    }
}
