/*
 * Moshi JSON adapter for AuthorRole. fromJson walks the object once, storing each of the seven
 * known keys in a local and clearing that key's bit in a seven-bit mask. A zero mask at the end
 * means every key was present and the primary constructor runs; otherwise the reflective defaults
 * constructor fills in the missing ones. toJson writes all seven keys in declaration order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorRoleJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorRole>() {
    /**
     * Each option's index is both its when branch number and the bit position it clears, so this
     * order must stay aligned with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "collect_num", "cover_image", "personality", "type", "name", "card_num")

    /**
     * One Int adapter serves id, collect_num, type and card_num.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val coverImageAdapter: JsonAdapter<CoverImage> =
            moshi.adapter(CoverImage::class.java, emptySet(), "coverImage")

    /**
     * Shared by personality and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "personality")

    @Volatile
    private var constructorCache: Constructor<AuthorRole>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthorRole)"

    override fun fromJson(reader: JsonReader): AuthorRole? {
        reader.beginObject()
        var id: Int? = 0
        var collectNum: Int? = 0
        var coverImage: CoverImage? = null
        var personality: String? = null
        var type: Int? = 0
        var name: String? = null
        var cardNum: Int? = 0
        // Bit n stands for the field at option index n; all seven start set, meaning a default is
        // needed.
        var mask = 0b1111111

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any known key throws unexpectedNull naming both the property
                    // and the JSON key; only an absent key falls back to a default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    collectNum = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("collectNum", "collect_num", reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    coverImage = coverImageAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("coverImage", "cover_image", reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    personality = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("personality", "personality", reader)
                    mask = mask and 0b1000.inv()
                }
                4 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask = mask and 0b10000.inv()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and 0b100000.inv()
                }
                6 -> {
                    cardNum = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("cardNum", "card_num", reader)
                    mask = mask and 0b1000000.inv()
                }
                else -> {
                    // Unrecognised keys are skipped along with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0b0000000) {
            return AuthorRole(
                    id = id!!,
                    collectNum = collectNum!!,
                    coverImage = coverImage!!,
                    personality = personality!!,
                    type = type!!,
                    name = name!!,
                    cardNum = cardNum!!
            )
        } else {
            // Example: {"id":5,"name":"A"} clears bits 0 and 5, leaving mask 0b1011110, so
            // collectNum, coverImage, personality, type and cardNum take their defaults. The
            // parameter list is the seven field types, an Int for the mask and the marker, and it
            // must match AuthorRole's fields in order.
            val localConstructor: Constructor<AuthorRole> = this.constructorCache ?:
            AuthorRole::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                    CoverImage::class.java, String::class.java, Int::class.java,
                    String::class.java,
                    Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached for later calls; @Volatile makes the reference visible across threads,
                // and concurrent first lookups just overwrite one another.
                this.constructorCache = it
            }
            // Locals for absent keys are still null or 0 here; the mask tells the constructor to
            // ignore them.
            return localConstructor.newInstance(
                    id,
                    collectNum,
                    coverImage,
                    personality,
                    type,
                    name,
                    cardNum,
                    mask,
                    null
            )
        }
    }

    /**
     * A null value throws, and every key is always written, even ones that hold defaults.
     */
    override fun toJson(writer: JsonWriter, value_: AuthorRole?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("collect_num")
        intAdapter.toJson(writer, value_.collectNum)
        writer.name("cover_image")
        coverImageAdapter.toJson(writer, value_.coverImage)
        writer.name("personality")
        stringAdapter.toJson(writer, value_.personality)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("card_num")
        intAdapter.toJson(writer, value_.cardNum)
        writer.endObject()
    }
}
