/*
 * Converts TalkMessage to and from JSON objects with snake_case keys, using Moshi. fromJson
 * matches each key against the options table, decodes its value with one of three shared adapters,
 * and clears that key's bit in a mask. After the object ends, the mask chooses between calling the
 * constructor directly and a reflective call to the synthetic defaults constructor, which is
 * cached after the first lookup. toJson writes every property in a fixed order, so its output
 * parses back through the direct path. The options order, the when branches, the mask bits and the
 * constructor parameter list must stay aligned.
 */
package com.tellevia.talky.db.talk

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class TalkMessageJsonAdapter(moshi: Moshi) : JsonAdapter<TalkMessage>() {
    /**
     * selectName returns a key's position in this list (primary_id is 0, scenario_id is 13). That
     * position is both the when branch and the bit index cleared in the mask, so inserting a key
     * anywhere but the end shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "primary_id",
        "id",
        "card_id",
        "bot_id",
        "question",
        "reply",
        "type",
        "unlock",
        "point",
        "intimacy_value",
        "surplus",
        "role_id",
        "role_group_id",
        "scenario_id"
    )
    /**
     * One adapter per value type serves every property of that type, and the name argument is the
     * first property that uses it. Int and Boolean here are the primitive JVM classes.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "primaryId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "unlock")

    @Volatile
    private var cachedConstructor: Constructor<TalkMessage>? = null

    override fun fromJson(reader: JsonReader): TalkMessage {
        var primaryId: String? = null
        // Non-string locals start at 0 or false rather than null. On the defaults path newInstance
        // then gets a non-null box for every primitive slot, even when the key was absent. The
        // constructor ignores that value because its mask bit is still set.
        var id: Int? = 0
        var cardId: Int? = 0
        var botId: Int? = 0
        var question: String? = null
        var reply: String? = null
        var type: Int? = 0
        var unlock: Boolean? = false
        var point: Int? = 0
        var intimacy: Int? = 0
        var surplus: Int? = 0
        var roleId: Int? = 0
        var roleGroupId: Int? = 0
        var scenarioId: Int? = 0
        // Starts with all bits set, and reading key n clears 1 shl n. After the loop, any bit
        // still set among the low 14 marks a key that never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the options table is skipped along with its whole value,
                    // whether that value is a scalar, an array or an object; the key is not
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    primaryId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with a JsonDataException that names both
                    // the property and the JSON key; it does not fall back to the default. A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    if (primaryId == null) throw Util.unexpectedNull("primaryId", "primary_id", reader)
                    // 0x1.inv() has every bit set except bit 0, so -1 and ~1 gives -2.
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    cardId = intAdapter.fromJson(reader)
                    if (cardId == null) throw Util.unexpectedNull("cardId", "card_id", reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    botId = intAdapter.fromJson(reader)
                    if (botId == null) throw Util.unexpectedNull("botId", "bot_id", reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) throw Util.unexpectedNull("question", "question", reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    reply = stringAdapter.fromJson(reader)
                    if (reply == null) throw Util.unexpectedNull("reply", "reply", reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    unlock = booleanAdapter.fromJson(reader)
                    if (unlock == null) throw Util.unexpectedNull("unlock", "unlock", reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    point = intAdapter.fromJson(reader)
                    if (point == null) throw Util.unexpectedNull("point", "point", reader)
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    intimacy = intAdapter.fromJson(reader)
                    // The JSON key intimacy_value maps to the property intimacy. It is the only
                    // pair here whose names differ by more than snake versus camel case, and the
                    // error message quotes both.
                    if (intimacy == null) throw Util.unexpectedNull("intimacy", "intimacy_value", reader)
                    mask = mask and (0x200.inv())
                }
                10 -> {
                    surplus = intAdapter.fromJson(reader)
                    if (surplus == null) throw Util.unexpectedNull("surplus", "surplus", reader)
                    mask = mask and (0x400.inv())
                }
                11 -> {
                    roleId = intAdapter.fromJson(reader)
                    if (roleId == null) throw Util.unexpectedNull("roleId", "role_id", reader)
                    mask = mask and (0x800.inv())
                }
                12 -> {
                    roleGroupId = intAdapter.fromJson(reader)
                    if (roleGroupId == null) throw Util.unexpectedNull("roleGroupId", "role_group_id", reader)
                    mask = mask and (0x1000.inv())
                }
                13 -> {
                    scenarioId = intAdapter.fromJson(reader)
                    if (scenarioId == null) throw Util.unexpectedNull("scenarioId", "scenario_id", reader)
                    mask = mask and (0x2000.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -16384 is -1 with the low 14 bits cleared (~0x3FFF), which means every key was present.
        // The !! casts cannot fail here, because each matched branch has already rejected null.
        if (mask == -16384) {
            return TalkMessage(
                primaryId = primaryId!!,
                id = id!!,
                cardId = cardId!!,
                botId = botId!!,
                question = question!!,
                reply = reply!!,
                type = type!!,
                unlock = unlock!!,
                point = point!!,
                intimacy = intimacy!!,
                surplus = surplus!!,
                roleId = roleId!!,
                roleGroupId = roleGroupId!!,
                scenarioId = scenarioId!!,
            )
        } else {
            // At least one key was missing. The parameter types must follow TalkMessage's
            // constructor order exactly, then an Int for the mask and Util.DEFAULT_CONSTRUCTOR_MARKER, or the lookup fails
            // at runtime. For example, JSON without scenario_id leaves bit 13 set: -16384 or
            // 0x2000 = -8192.
            val localConstructor: Constructor<TalkMessage> = this.cachedConstructor
                ?: TalkMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.cachedConstructor = it }
            // Set bits in mask make the constructor use the declared default for that parameter
            // instead of the placeholder passed here. The final null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(
                primaryId,
                id,
                cardId,
                botId,
                question,
                reply,
                type,
                unlock,
                point,
                intimacy,
                surplus,
                roleId,
                roleGroupId,
                scenarioId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TalkMessage?) {
        if (value_ == null) {
            // A null value is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are always written, even when a value may equal its default. Parsing
        // this output therefore clears every bit and takes the direct constructor path.
        writer.beginObject()
        writer.name("primary_id")
        stringAdapter.toJson(writer, value_.primaryId)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("card_id")
        intAdapter.toJson(writer, value_.cardId)
        writer.name("bot_id")
        intAdapter.toJson(writer, value_.botId)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("reply")
        stringAdapter.toJson(writer, value_.reply)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("unlock")
        booleanAdapter.toJson(writer, value_.unlock)
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value_.intimacy)
        writer.name("surplus")
        intAdapter.toJson(writer, value_.surplus)
        writer.name("role_id")
        intAdapter.toJson(writer, value_.roleId)
        writer.name("role_group_id")
        intAdapter.toJson(writer, value_.roleGroupId)
        writer.name("scenario_id")
        // Writes the last value and closes the object.
        intAdapter.toJson(writer, value_.scenarioId); writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 characters for "GeneratedJsonAdapter(", 11 for
     * "TalkMessage" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TalkMessage")
        append(')')
    }
}
