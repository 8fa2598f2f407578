/*
 * Reads and writes ChatModel as a JSON object with "bot_id" and "mode" keys, handing each value to
 * an adapter obtained from Moshi. fromJson records which keys appeared in a bit mask. When both
 * keys appeared, it calls the constructor directly. Otherwise it passes the mask to a
 * default-filling constructor, which it looks up once by reflection and caches. toJson always
 * writes both keys.
 */
package com.tellevia.talky.db.talk

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatModel>() {

    /**
     * Option indexes 0 and 1 match the branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("bot_id", "mode"))


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "botId"
    )


    private val modeAdapter: JsonAdapter<TalkType> = moshi.adapter(
        TalkType::class.java,
        emptySet<Annotation>(),
        "mode"
    )


    @Volatile
    private var cachedConstructor: Constructor<ChatModel>? = null

    override fun toString(): String {
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter").append('(').append("ChatModel").append(')')
        val string = sb.toString()
        return string
    }

    override fun fromJson(reader: JsonReader): ChatModel? {
        var botId: String? = null
        var mode: TalkType? = null
        // The mask starts with every bit set. Bit 0 is cleared when bot_id is read, and bit 1 is
        // cleared when mode is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    botId = stringAdapter.fromJson(reader)
                    if (botId == null) {
                        // An explicit JSON null is rejected here instead of falling back to the
                        // default value.
                        throw Util.unexpectedNull("botId", "bot_id", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    mode = modeAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: -1 and 0xfffffffe gives -2, then -2 and 0xfffffffd gives -4, which equals
        // 0xfffffffc, meaning both keys were read.
        if (mask == 0xfffffffc.toInt()) {

            return ChatModel(
                botId = requireNotNull(
                    botId
                ),
                mode = requireNotNull(
                    mode
                )
            )
        }
        // Missing fields fall back to the defaults of the synthetic constructor
        val localConstructor: Constructor<ChatModel>? = this.cachedConstructor
        // The field is volatile, so racing threads may each look up the constructor once, but any
        // stored one is then reused.
        val constructor: Constructor<ChatModel> = if (localConstructor == null) {
            val created = ChatModel::class.java.getDeclaredConstructor(
                String::class.java,
                com.tellevia.talky.db.talk.TalkType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.cachedConstructor = created
            created
        } else {
            localConstructor
        }
        // Bits still set in the mask mark the parameters that get defaults. For example, a mask of
        // -2 keeps the read bot_id and takes the default mode.
        return constructor.newInstance(botId, mode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ChatModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("bot_id")
        this.stringAdapter.toJson(writer, value_.botId)
        writer.name("mode")
        this.modeAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }
}
