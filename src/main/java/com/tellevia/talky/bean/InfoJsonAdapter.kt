/*
 * Converts between JSON objects and Info values for Moshi, mapping snake_case keys such as
 * "bot_name" onto Info's 23 properties. Reading walks the object once and matches each key against
 * a fixed option table by index. It stores the decoded value in a local, clears that index's bit
 * in a mask, and skips unknown keys. If every one of the 23 bits ends up cleared, it calls Info's
 * constructor directly. Otherwise it uses a cached reflective constructor that also takes the
 * mask. Writing emits every property under its JSON name, in option-table order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi is a plain constructor parameter, used only to resolve the delegate adapters while the
 * properties initialise; the adapter keeps no reference to it.
 */
class InfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Info>() {
    /**
     * A name's position here is both the index selectName returns and the bit number used in the
     * mask. Reordering or inserting a name means renumbering the when branches, the mask bits and
     * the all-present constant in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "avatar_detail",
        "bot_name", "c_time", "category", "chat_example", "description", "first_message", "gender",
        "id", "is_vip", "min_chat_num", "name", "personality", "point", "privacy", "reject_msg",
        "scenario", "search_tag", "status", "type", "u_time", "user_id")

    /**
     * Delegate for the nested avatar object; how it reads and writes depends entirely on the
     * adapter Moshi supplies for Avatar.
     */
    private val avatarAdapter: JsonAdapter<Avatar> = moshi.adapter(Avatar::class.java, emptySet(),
        "avatar")

    /**
     * This one adapter is shared by all twelve String properties, in both fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "avatarDetail")

    /**
     * Adapter for the primitive int type, shared by all ten Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "category")

    @Volatile
    private var constructorRef: Constructor<Info>? = null

    /**
     * Either returns a fully built Info or throws. A JSON null under any known key raises the
     * exception from Util.unexpectedNull, which names both the Kotlin property and the JSON key.
     * If a key appears twice, the later value wins, and clearing its bit again changes nothing.
     */
    override fun fromJson(reader: JsonReader): Info {
        // Reference-typed locals start null and stay null when their key is absent; the mask, not
        // the null, is what tells the constructor which parameters to fill from defaults.
        var avatar: Avatar? = null
        var avatarDetail: String? = null
        var botName: String? = null
        var cTime: String? = null
        // Int locals start at 0 only so they have something to pass. When a key is missing, its
        // bit stays set, and the constructor reached through the mask is what chooses the value
        // used.
        var category = 0
        var chatExample: String? = null
        var description: String? = null
        var firstMessage: String? = null
        var gender = 0
        var id = 0
        var isVip = 0
        var minChatNum = 0
        var name: String? = null
        var personality: String? = null
        var point = 0
        var privacy = 0
        var rejectMsg: String? = null
        var scenario: String? = null
        var searchTag: String? = null
        var status = 0
        var type = 0
        var uTime: String? = null
        var userId = 0
        // each bit still set marks a property that was absent from the JSON
        var mask = -1
        // Throws if the next token is not the start of an object, so an array or scalar is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not in the table.
            // Unknown names are discarded rather than failing the parse.
            when (reader.selectName(this.options)) {
                0 -> {
                    avatar = this.avatarAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    // Bit n cleared in each branch matches option index n and the n-th constructor
                    // parameter, so bit 0 here records that avatar was read.
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    avatarDetail = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avatarDetail", "avatar_detail", reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    botName = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("botName", "bot_name", reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    cTime = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cTime", "c_time", reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    category = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("category", "category", reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    chatExample = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("chatExample", "chat_example", reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    description = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    firstMessage = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstMessage", "first_message", reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    gender = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender",
                        "gender",
                        reader
                    )
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and (1 shl 9).inv()
                }

                10 -> {
                    isVip = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isVip", "is_vip", reader)
                    mask = mask and (1 shl 10).inv()
                }

                11 -> {
                    minChatNum = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minChatNum", "min_chat_num", reader)
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask = mask and (1 shl 12).inv()
                }

                13 -> {
                    personality = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("personality", "personality", reader)
                    mask = mask and (1 shl 13).inv()
                }

                14 -> {
                    point = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "point",
                        "point",
                        reader
                    )
                    mask = mask and (1 shl 14).inv()
                }

                15 -> {
                    privacy = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "privacy",
                        "privacy",
                        reader
                    )
                    mask = mask and (1 shl 15).inv()
                }

                16 -> {
                    rejectMsg = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rejectMsg", "reject_msg", reader)
                    mask = mask and (1 shl 16).inv()
                }

                17 -> {
                    scenario = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scenario", "scenario", reader)
                    mask = mask and (1 shl 17).inv()
                }

                18 -> {
                    searchTag = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("searchTag", "search_tag", reader)
                    mask = mask and (1 shl 18).inv()
                }

                19 -> {
                    status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    mask = mask and (1 shl 19).inv()
                }

                20 -> {
                    type = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    mask = mask and (1 shl 20).inv()
                }

                21 -> {
                    uTime = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uTime", "u_time", reader)
                    mask = mask and (1 shl 21).inv()
                }

                22 -> {
                    userId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "user_id",
                        reader
                    )
                    mask = mask and (1 shl 22).inv()
                }

                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // discards its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; only after this is the mask final.
        reader.endObject()
        // all 23 properties were present, so the primary constructor can be called directly
        if (mask == -8388608) {
            // Clearing bits 0 through 22 of -1 leaves -(2^23), which is -8388608. No !! can throw
            // here, because a cleared bit means that variable was assigned a non-null result.
            return Info(
                avatar!!,
                avatarDetail!!,
                botName!!,
                cTime!!,
                category,
                chatExample!!,
                description!!,
                firstMessage!!,
                gender,
                id,
                isVip,
                minChatNum,
                name!!,
                personality!!,
                point,
                privacy,
                rejectMsg!!,
                scenario!!,
                searchTag!!,
                status,
                type,
                uTime!!,
                userId
            )
        }
        // otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<Info> = this.constructorRef
            ?: Info::class.java.getDeclaredConstructor(
                Avatar::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON lacking only "user_id" leaves bit 22 set, giving mask -4194304, so this
        // path runs. The arguments are the 23 values, then the mask, then null for the marker
        // slot. Missing String properties arrive as null and missing ints as 0. If Info has no
        // constructor matching the looked-up signature, getDeclaredConstructor throws
        // NoSuchMethodException on first use.
        return localConstructor.newInstance(
            avatar,
            avatarDetail,
            botName,
            cTime,
            category,
            chatExample,
            description,
            firstMessage,
            gender,
            id,
            isVip,
            minChatNum,
            name,
            personality,
            point,
            privacy,
            rejectMsg,
            scenario,
            searchTag,
            status,
            type,
            uTime,
            userId,
            mask,
            null
        )
    }

    /**
     * Rejects a null Info instead of writing JSON null; callers needing null output must wrap the
     * adapter with nullSafe(). Every property is written, even one equal to its default, so each
     * output object carries all 23 keys.
     */
    override fun toJson(writer: JsonWriter, value: Info?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        this.avatarAdapter.toJson(writer, value.avatar)
        writer.name("avatar_detail")
        this.stringAdapter.toJson(writer, value.avatarDetail)
        writer.name("bot_name")
        this.stringAdapter.toJson(writer, value.botName)
        writer.name("c_time")
        this.stringAdapter.toJson(writer, value.cTime)
        writer.name("category")
        this.intAdapter.toJson(writer, value.category)
        writer.name("chat_example")
        this.stringAdapter.toJson(writer, value.chatExample)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("first_message")
        this.stringAdapter.toJson(writer, value.firstMessage)
        writer.name("gender")
        this.intAdapter.toJson(writer, value.gender)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("is_vip")
        this.intAdapter.toJson(writer, value.isVip)
        writer.name("min_chat_num")
        this.intAdapter.toJson(writer, value.minChatNum)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("personality")
        this.stringAdapter.toJson(writer, value.personality)
        writer.name("point")
        this.intAdapter.toJson(writer, value.point)
        writer.name("privacy")
        this.intAdapter.toJson(writer, value.privacy)
        writer.name("reject_msg")
        this.stringAdapter.toJson(writer, value.rejectMsg)
        writer.name("scenario")
        this.stringAdapter.toJson(writer, value.scenario)
        writer.name("search_tag")
        this.stringAdapter.toJson(writer, value.searchTag)
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("type")
        this.intAdapter.toJson(writer, value.type)
        writer.name("u_time")
        this.stringAdapter.toJson(writer, value.uTime)
        writer.name("user_id")
        this.intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * Capacity 26 equals the length of "GeneratedJsonAdapter(Info)" (20 characters plus 6), so the
     * builder never grows.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Info)") }
}
