/*
 * Converts GroupCards to and from a JSON object holding a card_list array, and delegates each
 * element to a Card adapter obtained from Moshi. fromJson skips other keys, rejects a null list,
 * and uses mask to record whether the list appeared. If it did, the public constructor is used. If
 * it did not, the cached synthetic default constructor supplies an empty list. toJson always
 * writes card_list, even when the list is empty.
 */
package com.tellevia.talky.bean.group

import com.tellevia.talky.bean.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class GroupCardsJsonAdapter(moshi: Moshi) : JsonAdapter<GroupCards>() {

    private val options = JsonReader.Options.of("card_list")

    /**
     * The parameterized List<Card> type makes Moshi return a collection adapter that reads each
     * array element with the Card adapter.
     */
    private val cardListAdapter = moshi.adapter<List<Card>>(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cardList")

    @Volatile
    private var constructorRef: Constructor<GroupCards>? = null

    override fun fromJson(reader: JsonReader): GroupCards {
        var cardList: List<Card>? = null
        // Stays -1 unless card_list is read.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardList = cardListAdapter.fromJson(reader)
                    if (cardList == null) {
                        throw Util.unexpectedNull(
                            "cardList",
                            "card_list",
                            reader
                        )
                    }
                    mask = 0
                }
            }
        }
        reader.endObject()

        if (mask == 0) {

            return GroupCards(cardList!!)
        }

        val constructor = this.constructorRef ?: run {
            // Cache for subsequent invocations
            GroupCards::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }



        // At this point cardList is still null and mask is -1, so the synthetic constructor
        // substitutes emptyList().
        return constructor.newInstance(cardList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: GroupCards?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("card_list")
        cardListAdapter.toJson(writer, value.cardList)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GroupCards)"
    }
}
