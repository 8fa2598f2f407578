/*
 * Converts between JSON objects and LatestMsg for Moshi, keyed by the snake_case names of
 * LatestMsg's six properties. fromJson records each key it reads as a cleared bit in a mask, skips
 * unknown keys and rejects explicit JSON nulls. If all six keys were seen, it calls the primary
 * constructor. Otherwise it passes the mask to the Kotlin defaults constructor, which is found by
 * reflection once and then cached. toJson writes all six properties in option-table order.
 */
package com.tellevia.talky.bean

import com.tellevia.talky.db.talk.TalkMessage
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LatestMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestMsg>() {
    /**
     * Each name's index equals its when branch and its mask bit, so reordering names means
     * renumbering both and the all-present constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_get_image", "free_num",
        "info", "intimacy_value", "message_list", "surplus")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "canGetImage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "freeNum")

    /**
     * Decodes the single info object; the message list goes through its own list adapter below.
     */
    private val talkMessageAdapter: JsonAdapter<TalkMessage> = moshi.adapter(TalkMessage::class.java,
        emptySet(), "info")

    /**
     * Types.newParameterizedType builds the List<TalkMessage> type at runtime, because a generic
     * type argument cannot be written as a class literal.
     */
    private val messageListAdapter: JsonAdapter<List<TalkMessage>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, TalkMessage::class.java),
            emptySet(), "messageList")

    /**
     * Caches the defaults constructor after its first lookup; volatile so a lookup done on one
     * thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<LatestMsg>? = null

    override fun fromJson(reader: JsonReader): LatestMsg {
        var canGetImage = false
        var freeNum = 0
        var info: TalkMessage? = null
        var intimacyValue = 0
        var messageList: List<TalkMessage>? = null
        var surplus = 0
        // each bit still set marks a property that was absent from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    canGetImage = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("canGetImage", "can_get_image", reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    freeNum = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("freeNum", "free_num", reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    info = this.talkMessageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("info", "info", reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    intimacyValue = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "intimacyValue", "intimacy_value", reader
                            )
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    messageList = this.messageListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "messageList", "message_list", reader
                            )
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    surplus = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("surplus", "surplus", reader)
                    mask = mask and (1 shl 5).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // all six properties were present, so the primary constructor can be called directly
        if (mask == -64) {
            // Clearing bits 0 to 5 of -1 leaves -64. For example, JSON holding only "info" and
            // "surplus" clears bits 2 and 5, giving -37. The reflective path below then runs:
            // canGetImage, freeNum and intimacyValue take their declared defaults, and messageList
            // becomes emptyList().
            return LatestMsg(
                canGetImage, freeNum, info!!, intimacyValue, messageList!!, surplus
            )
        }
        // otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<LatestMsg> = this.constructorRef
            ?: LatestMsg::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                TalkMessage::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The looked-up signature lists the six parameter types, then an Int for the mask, then
        // the marker type; the trailing null fills that marker slot. Each absent property's
        // placeholder local is replaced according to the mask.
        return localConstructor.newInstance(
            canGetImage, freeNum, info, intimacyValue, messageList, surplus, mask, null
        )
    }

    /**
     * Throws on a null LatestMsg instead of writing JSON null; wrap the adapter with nullSafe()
     * for that. All six keys are written even when they hold default values.
     */
    override fun toJson(writer: JsonWriter, value: LatestMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_get_image")
        this.booleanAdapter.toJson(writer, value.canGetImage)
        writer.name("free_num")
        this.intAdapter.toJson(writer, value.freeNum)
        writer.name("info")
        this.talkMessageAdapter.toJson(writer, value.info)
        writer.name("intimacy_value")
        this.intAdapter.toJson(writer, value.intimacyValue)
        writer.name("message_list")
        this.messageListAdapter.toJson(writer, value.messageList)
        writer.name("surplus")
        this.intAdapter.toJson(writer, value.surplus)
        writer.endObject()
    }

    /**
     * 31 is exactly the length of the fixed string, so the builder is sized once.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(LatestMsg)") }
}
