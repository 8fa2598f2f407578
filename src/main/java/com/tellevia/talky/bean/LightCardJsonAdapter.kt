/*
 * Moshi adapter between LightCard and a JSON object with the keys img_url, id, bot_id and
 * bot_info. fromJson reads the keys in any order and clears one mask bit per key it sees. It calls
 * the primary constructor only when all four keys appeared. Otherwise a cached defaults
 * constructor, found by reflection, supplies the declared defaults for the missing keys. toJson
 * writes all four keys in a fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LightCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LightCard>() {

    /**
     * Positions 0 to 3 are the selectName results handled below, and position n owns mask bit n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("img_url", "id", "bot_id", "bot_info")

    private val cardUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardUrl")

    /**
     * Shared by id and bot_id, since both are non-null primitive ints.
     */
    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val botInfoAdapter: JsonAdapter<BotInfo> =
        moshi.adapter(BotInfo::class.java, emptySet(), "botInfo")

    @Volatile
    private var cachedConstructor: Constructor<LightCard>? = null

    override fun fromJson(reader: JsonReader): LightCard {
        var mask = -1
        var cardUrl: String? = null
        var id = 0
        var botId = 0
        var botInfo: BotInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardUrl = cardUrlAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardUrl", "img_url", reader)
                    // 1.inv() clears bit 0, and the later branches clear bits 1, 2 and 3 using 2,
                    // 4 and 8, matching the shifts in the final check.
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    botId = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("botId", "bot_id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // 可空字段，JSON 中为 null 时不抛异常
                    botInfo = botInfoAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 四个字段都已读取时直接调用主构造函数，否则通过带默认值的合成构造函数创建
        if (mask == 0.inv().xor((1 shl 0) or (1 shl 1) or (1 shl 2) or (1 shl 3))) {
            // Reading all four keys leaves mask at -16, which equals -1 xor 15. cardUrl is
            // non-null here because its branch rejects null.
            return LightCard(
                cardUrl = requireNotNull(cardUrl),
                id = id,
                botId = botId,
                botInfo = botInfo
            )
        }

        // For example, {"id": 7} leaves mask at -3. This constructor then receives null, 7, 0,
        // null and -3, and takes cardUrl, botId and botInfo from their declared defaults. The
        // parameter types follow the order of LightCard's constructor, then the int mask and the
        // marker.
        val constructor: Constructor<LightCard> =
            cachedConstructor ?: LightCard::class.java.getDeclaredConstructor(
                String::class.java,                     // cardUrl
                Int::class.javaPrimitiveType,           // id
                Int::class.javaPrimitiveType,           // botId
                BotInfo::class.java,                    // botInfo?
                Int::class.javaPrimitiveType,           // mask
                DefaultConstructorMarker::class.java
            ).also { cachedConstructor = it }

        return constructor.newInstance(cardUrl, id, botId, botInfo, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LightCard?) {
        val value = requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }

        writer.beginObject()
        writer.name("img_url")
        cardUrlAdapter.toJson(writer, value.cardUrl)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("bot_id")
        idAdapter.toJson(writer, value.botId)
        writer.name("bot_info")
        botInfoAdapter.toJson(writer, value.botInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LightCard)"
}
