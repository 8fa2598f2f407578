/*
 * Reads and writes GroupRolesDetail as a JSON object with Moshi, sharing one String adapter and
 * one Int adapter across the nine keys. fromJson walks the object, records which keys appeared by
 * clearing bits in a mask, then picks either the primary constructor or the Kotlin
 * default-arguments constructor found by reflection and cached in constructorRef. toJson writes
 * every key in a fixed order and never emits isChecked.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

class GroupRolesDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupRolesDetail?>() {
    /**
     * The position of each key is the index selectName returns, which the when branches and their
     * mask bits in fromJson rely on; reordering here means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar",
        "chat_example",
        "description",
        "first_message",
        "gender", "id", "show_id", "name", "status"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "avatar"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "gender"
    )

    @Volatile
    private var constructorRef: Constructor<GroupRolesDetail>? = null
    override fun fromJson(reader: JsonReader): GroupRolesDetail {
        var avatar: String? = null
        var chatExample: String? = null
        var description: String? = null
        var firstMessage: String? = null
        // These zeros are only placeholders: when a key is missing its mask bit stays set and the
        // class default replaces the value, as with status, whose default is 1.
        var gender: Int? = 0
        var id: Int? = 0
        var showId: Int? = 0
        var name: String? = null
        var status: Int? = 0
        reader.beginObject()
        // All bits start set; reading option n clears bit 1 shl n, so after the loop any low bit
        // still set names an absent property.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of falling back to the default; a repeated key
                    // simply overwrites the earlier value.
                    avatar = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "avatar", "avatar", reader
                    )
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    chatExample = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "chatExample",
                        "chat_example", reader
                    )
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "description",
                        "description", reader
                    )
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    firstMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "firstMessage",
                        "first_message", reader
                    )
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    gender = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "gender", "gender", reader
                    )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    showId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "showId", "show_id", reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name", "name", reader
                    )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    status = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status", "status", reader
                    )
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All nine properties were read; otherwise the synthetic constructor fills in the defaults
        return if (mask == -512) {
            // -512 is ~0x1FF, the mask with all nine low bits cleared, so every local holds a
            // parsed value and the !! casts cannot fail.
            GroupRolesDetail(
                avatar!!, chatExample!!, description!!, firstMessage!!,
                gender!!, id!!, showId!!, name!!, status!!
            )
        } else {
            // Int::class.java is the primitive int, matching the synthetic signature of nine
            // properties, the Int mask and the marker. JSON with only name and id gives mask -1
            // and ~0x20 and ~0x80 = -161, so every other property takes its declared default,
            // status becoming 1.
            val localConstructor = constructorRef ?: GroupRolesDetail::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                avatar, chatExample, description, firstMessage, gender, id, showId, name, status, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value0: GroupRolesDetail?) {
        if (value0 == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value0.avatar)
        writer.name("chat_example")
        stringAdapter.toJson(writer, value0.chatExample)
        writer.name("description")
        stringAdapter.toJson(writer, value0.description)
        writer.name("first_message")
        stringAdapter.toJson(writer, value0.firstMessage)
        writer.name("gender")
        intAdapter.toJson(writer, value0.gender)
        writer.name("id")
        intAdapter.toJson(writer, value0.id)
        writer.name("show_id")
        intAdapter.toJson(writer, value0.showId)
        writer.name("name")
        stringAdapter.toJson(writer, value0.name)
        writer.name("status")
        intAdapter.toJson(writer, value0.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GroupRolesDetail)"
    }
}
