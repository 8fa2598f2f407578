/*
 * Converts GroupCard to and from a JSON object with the keys card_id, img_url, role_group_id and
 * group_name. fromJson reads keys in any order, skips unknown ones, rejects explicit nulls, and
 * clears one bit in mask for each key it finds. If all four keys arrived, it calls the public
 * constructor. Otherwise it passes the collected values and mask to Kotlin's synthetic
 * default-argument constructor, which is looked up once and kept in constructorRef. toJson writes
 * all four keys in a fixed order using the shared int and string adapters.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class GroupCardJsonAdapter(moshi: Moshi) : JsonAdapter<GroupCard>() {

    /**
     * Option indexes 0 to 3 match the branches in fromJson and the mask bits 0x1, 0x2, 0x4 and
     * 0x8.
     */
    private val options = JsonReader.Options.of("card_id","img_url", "role_group_id", "group_name")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "cardId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cardUrl")

    @Volatile
    private var constructorRef : Constructor<GroupCard>? = null

    override fun fromJson(reader: JsonReader): GroupCard {
        var cardId: Int? = 0
        var cardUrl: String? = null
        var botId: Int? = 0
        var name: String? = null
        // Starts with all bits set. A bit still set at the end means that parameter was missing
        // and takes its declared default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardId = intAdapter.fromJson(reader)
                    if (cardId == null) {
                        // A JSON null for a non-null field throws an error rather than falling
                        // back to the default.
                        throw Util.unexpectedNull("cardId", "card_id", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    cardUrl = stringAdapter.fromJson(reader)
                    if (cardUrl == null) {
                        throw Util.unexpectedNull("cardUrl", "img_url", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    botId = intAdapter.fromJson(reader)
                    if (botId == null) {
                        throw Util.unexpectedNull("botId", "role_group_id", reader)
                    }
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "group_name", reader)
                    }
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Only the low four bits are cleared, so 0xfffffff0 means every key was present. For
        // example, a body with only card_id and group_name leaves mask at 0xfffffff6, with bits
        // 0x2 and 0x4 still set, so cardUrl and botId fall back to "" and 0.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters present, use the constructor

            return GroupCard(
                cardId!!,
                cardUrl!!,
                botId!!,
                name!!
            )
        }

        val constructor = this.constructorRef ?: run {
            // Cache for subsequent invocations
            GroupCard::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // The synthetic constructor applies default arguments for the parameters missing from the mask
        return constructor.newInstance(cardId, cardUrl, botId ,name, mask,null)
    }

    override fun toJson(writer: JsonWriter, value: GroupCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("card_id")
        intAdapter.toJson(writer, value.cardId)
        writer.name("img_url")
        stringAdapter.toJson(writer, value.cardUrl)
        writer.name("role_group_id")
        intAdapter.toJson(writer, value.botId)
        writer.name("group_name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupCard)"
}
