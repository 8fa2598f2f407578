/*
 * Converts Card to and from a JSON object with snake_case keys, using Moshi's string, int and
 * boolean adapters for the values. fromJson accepts keys in any order and skips unknown ones. It
 * records in a bit mask which of the five fields appeared. When all five appeared it calls Card's
 * primary constructor; otherwise it calls a reflected defaults constructor, which is cached after
 * the first lookup. toJson always writes all five keys in a fixed order.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * The position of each name here is its case number in fromJson and the mask bit it clears, so
     * any change to this order must be matched there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("card_url", "id", "intimacy_value", "is_unlock", "point")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardUrl")

    /**
     * One int adapter is shared by id, intimacy_value and point.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isUnlock")

    /**
     * Holds the defaults constructor once a read that lacks a key has looked it up; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<Card>? = null

    override fun fromJson(reader: JsonReader): Card {
        var cardUrl: String? = null
        var id: Int? = 0
        var intimacyValue: Int? = 0
        var isUnlock: Boolean? = false
        var point: Int? = 0
        // Starts with all bits set, and each key read clears its own bit. A bit still set in the
        // low five marks an absent key, whose placeholder value above is then replaced by Card's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws through unexpectedNull instead of falling back to a
                    // default, and a repeated key overwrites the earlier value.
                    cardUrl =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardUrl", "card_url", reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    id =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    intimacyValue =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    isUnlock =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUnlock", "is_unlock", reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    point =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and -17
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were present. Example: reading
        // only id and point gives -1 and -3 and -17 = -19, so bits 0, 2 and 3 stay set and
        // card_url, intimacy_value and is_unlock take their defaults through the else branch.
        if (mask0 == -32) {
            return Card(cardUrl!!, id!!, intimacyValue!!, isUnlock!!, point!!)
        } else {
            // The parameter types follow Card's fields in order, then add the int mask and the
            // marker type that Kotlin's defaults constructor takes.
            val localConstructor: Constructor<Card> = this.constructorRef ?: Card::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(cardUrl, id, intimacyValue, isUnlock, point, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Card?) {
        // Only non-null values can be written; a nullable value needs a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, even one that equals its default.
        writer.beginObject()
        writer.name("card_url")
        this.stringAdapter.toJson(writer, value.cardUrl)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("intimacy_value")
        this.intAdapter.toJson(writer, value.intimacyValue)
        writer.name("is_unlock")
        this.booleanAdapter.toJson(writer, value.isUnlock)
        writer.name("point")
        this.intAdapter.toJson(writer, value.point)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Card)"
    }
}
