/*
 * Maps History objects to and from JSON through Moshi. fromJson reads the object key by key and
 * resolves each known key to an index with options; unknown keys are skipped. It decodes each
 * value through one of three shared adapters and clears the matching mask bit. After endObject the
 * mask decides whether the primary constructor or Kotlin's reflective defaults constructor builds
 * the result. toJson writes all seven keys in a fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<History>() {
    private val options: JsonReader.Options
    /**
     * Serves card_id, id, type and point, while stringAdapter serves question and reply.
     */
    private val intAdapter: JsonAdapter<Int?>
    private val stringAdapter: JsonAdapter<String?>
    private val booleanAdapter: JsonAdapter<Boolean>

    @Volatile
    private var constructor: Constructor<History>? = null

    init {
        // A key's position in this list is both the value selectName returns and the mask bit that
        // gets cleared: card_id is bit 0 and point is bit 6.
        options = JsonReader.Options.of("card_id", "id", "question", "reply", "type", "unlock", "point")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "cardId")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "question")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "unlock")
    }

    override fun fromJson(reader: JsonReader): History {
        reader.beginObject()
        var cardId: Int? = 0
        var id: Int? = 0
        var question: String? = null
        var reply: String? = null
        var type: Int? = 0
        // These starting values never reach the result: they are either overwritten by a read or
        // ignored by the defaults constructor because their mask bit is still set.
        var unlock: Boolean? = false
        var point: Int? = 0
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Every key treats a JSON null as an error that names the property and the
                    // JSON key. A repeated key overwrites the earlier value and clears the same
                    // bit again.
                    cardId = intAdapter.fromJson(reader)
                    if (cardId == null) {
                        throw Util.unexpectedNull("cardId", "card_id", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) {
                        throw Util.unexpectedNull("question", "question", reader)
                    }
                    mask = mask and 4.inv()
                }

                3 -> {
                    reply = stringAdapter.fromJson(reader)
                    if (reply == null) {
                        throw Util.unexpectedNull("reply", "reply", reader)
                    }
                    mask = mask and 8.inv()
                }

                4 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    unlock = booleanAdapter.fromJson(reader)
                    if (unlock == null) {
                        throw Util.unexpectedNull("unlock", "unlock", reader)
                    }
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    point = intAdapter.fromJson(reader)
                    if (point == null) {
                        throw Util.unexpectedNull("point", "point", reader)
                    }
                    mask = mask and 0x40.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, so every key was present. For
        // {"card_id":1,"unlock":true} the mask ends at -34, leaving bits 1 to 4 and 6 set, and the
        // defaults constructor supplies id, question, reply, type and point.
        return if (mask == -128) {
            History(
                cardId!!.toInt(),
                id!!.toInt(),
                question!!,
                reply!!,
                type!!.toInt(),
                unlock!!,
                point!!.toInt()
            )
        } else {
            // In Kotlin, Boolean::class.java is the primitive boolean class, matching Integer.TYPE
            // for the int parameters. The lookup runs once and its result is cached in the
            // @Volatile field.
            val localConstructor = constructor ?:
            History::class.java.getDeclaredConstructor(
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Boolean::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructor = it }
            // The argument order must match the parameter list above: the seven properties, then
            // mask, then null for the marker.
            localConstructor.newInstance(
                cardId,
                id,
                question,
                reply,
                type,
                unlock,
                point,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: History?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even when their values equal the defaults, so the output always carries
        // all seven.
        writer.name("card_id")
        intAdapter.toJson(
            writer,
            value.cardId
        )
        writer.name("id")
        intAdapter.toJson(
            writer,
            value.id
        )
        writer.name("question")
        stringAdapter.toJson(
            writer,
            value.question
        )
        writer.name("reply")
        stringAdapter.toJson(
            writer,
            value.reply
        )
        writer.name("type")
        intAdapter.toJson(
            writer,
            value.type
        )
        writer.name("unlock")
        booleanAdapter.toJson(
            writer,
            value.unlock
        )
        writer.name("point")
        intAdapter.toJson(
            writer,
            value.point
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(History)"
    }
}
