package com.tellevia.talky.db.talk

import java.lang.reflect.Constructor
import unnamed.ObjectEndWriter
import unnamed.mg1
import unnamed.p42
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

/**
 * Reads and writes TalkMessage as a JSON object with the fourteen snake_case keys listed in
 * options. Keys are written in that same order.
 */
class TalkMessageJsonAdapter(moshi: p42) : vf1<TalkMessage>() {
    /**
     * Order matters here. An entry's position in this list is its branch number in a, and bit n of
     * the mask belongs to entry n.
     */
    private val options: mg1.a = mg1.a.a(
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
    private val stringAdapter: vf1<String> = moshi.b(String::class.java, emptySet(), "primaryId")
    private val intAdapter: vf1<Int> = moshi.b(Int::class.java, emptySet(), "id")
    private val booleanAdapter: vf1<Boolean> = moshi.b(Boolean::class.java, emptySet(), "unlock")

    /**
     * Looked up on the first read that misses a key, then reused. Concurrent first reads may each
     * do the lookup and store an equivalent constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<TalkMessage>? = null

    override fun a(reader: mg1): TalkMessage {
        var primaryId: String? = null
        // These starting values are placeholders. They reach the constructor only on the bitmask
        // path, where that field's bit is still set.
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
        // All 32 bits start set. Each key read clears its own bit, so a bit still set marks a key
        // absent from the JSON.
        var mask = -1
        reader.d()
        while (reader.r()) {
            when (reader.W(options)) {
                -1 -> {
                    // Keys not listed in options leave the mask unchanged.
                    reader.Y()
                    reader.Z()
                }
                0 -> {
                    primaryId = stringAdapter.a(reader)
                    // A key that is present but null throws here. Only a missing key falls back to
                    // the bitmask path.
                    if (primaryId == null) throw vd3.l("primaryId", "primary_id", reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    id = intAdapter.a(reader)
                    if (id == null) throw vd3.l("id", "id", reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    cardId = intAdapter.a(reader)
                    if (cardId == null) throw vd3.l("cardId", "card_id", reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    botId = intAdapter.a(reader)
                    if (botId == null) throw vd3.l("botId", "bot_id", reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    question = stringAdapter.a(reader)
                    if (question == null) throw vd3.l("question", "question", reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    reply = stringAdapter.a(reader)
                    if (reply == null) throw vd3.l("reply", "reply", reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    type = intAdapter.a(reader)
                    if (type == null) throw vd3.l("type", "type", reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    unlock = booleanAdapter.a(reader)
                    if (unlock == null) throw vd3.l("unlock", "unlock", reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    point = intAdapter.a(reader)
                    if (point == null) throw vd3.l("point", "point", reader)
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    intimacy = intAdapter.a(reader)
                    if (intimacy == null) throw vd3.l("intimacy", "intimacy_value", reader)
                    mask = mask and (0x200.inv())
                }
                10 -> {
                    surplus = intAdapter.a(reader)
                    if (surplus == null) throw vd3.l("surplus", "surplus", reader)
                    mask = mask and (0x400.inv())
                }
                11 -> {
                    roleId = intAdapter.a(reader)
                    if (roleId == null) throw vd3.l("roleId", "role_id", reader)
                    mask = mask and (0x800.inv())
                }
                12 -> {
                    roleGroupId = intAdapter.a(reader)
                    if (roleGroupId == null) throw vd3.l("roleGroupId", "role_group_id", reader)
                    mask = mask and (0x1000.inv())
                }
                13 -> {
                    scenarioId = intAdapter.a(reader)
                    if (scenarioId == null) throw vd3.l("scenarioId", "scenario_id", reader)
                    mask = mask and (0x2000.inv())
                }
                else -> Unit
            }
        }
        reader.o()
        // Clearing bits 0 to 13 gives -1 and not 0x3FFF = -16384. That means every key was
        // present, so the plain constructor is called.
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
            // constructor order exactly, then an Int for the mask and vd3.c, or the lookup fails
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
                    vd3.c
                )
                    .also { this.cachedConstructor = it }
            // Set bits in mask make the constructor use the declared default for that parameter
            // instead of the placeholder passed here. The final null fills the vd3.c slot.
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

    /**
     * A null value throws instead of writing JSON null. All fourteen keys are always written, so
     * output read back through a takes the plain constructor path.
     */
    override fun e(writer: xg1, value_: TalkMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.r("primary_id")
        stringAdapter.e(writer, value_.primaryId)
        writer.r("id")
        intAdapter.e(writer, value_.id)
        writer.r("card_id")
        intAdapter.e(writer, value_.cardId)
        writer.r("bot_id")
        intAdapter.e(writer, value_.botId)
        writer.r("question")
        stringAdapter.e(writer, value_.question)
        writer.r("reply")
        stringAdapter.e(writer, value_.reply)
        writer.r("type")
        intAdapter.e(writer, value_.type)
        writer.r("unlock")
        booleanAdapter.e(writer, value_.unlock)
        writer.r("point")
        intAdapter.e(writer, value_.point)
        writer.r("intimacy_value")
        intAdapter.e(writer, value_.intimacy)
        writer.r("surplus")
        intAdapter.e(writer, value_.surplus)
        writer.r("role_id")
        intAdapter.e(writer, value_.roleId)
        writer.r("role_group_id")
        intAdapter.e(writer, value_.roleGroupId)
        writer.r("scenario_id")
        // Writes the last value and closes the object.
        ObjectEndWriter.writeValueAndEnd(value_.scenarioId, intAdapter, writer)
    }

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for TalkMessage and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TalkMessage")
        append(')')
    }
}
