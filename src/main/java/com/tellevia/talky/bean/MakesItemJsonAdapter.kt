/*
 * Converts MakesItem objects to and from JSON objects with Moshi, using one shared adapter per
 * field type. fromJson walks the object's keys once and matches each against a fixed name table.
 * For each match it stores the decoded value in a local and clears that key's bit in an integer
 * mask. When all 28 keys were present it calls the primary constructor; otherwise it passes the
 * mask to a default-argument constructor found by reflection and cached for later calls, so absent
 * properties take their declared defaults. toJson writes all 28 keys in one fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Besides the adapters, the only state kept across calls is the cached constructor, so one
 * instance can serve repeated reads and writes.
 */
class MakesItemJsonAdapter(moshi: Moshi) : JsonAdapter<MakesItem>() {
    /**
     * A name's position in this list is the value selectName returns, and both the when branches
     * and the mask bits in fromJson rely on it: cover_image is index 26 and bit 67108864 (1 shl
     * 26). Reordering or inserting names shifts every later branch and bit.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "avatar", "avatar_detail", "card_num", "collect_num", "bot_id", "bot_name", "c_time",
        "category", "chat_example", "description", "first_message", "gender", "id", "is_vip",
        "min_chat_num", "name", "personality", "point", "privacy", "reject_msg", "scenario",
        "status", "search_tag", "type", "u_time", "user_id","cover_image", "scenario_list"
    )

    /**
     * The thirteen String properties all share this one adapter, even though the name passed here
     * is avatar.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")
    /**
     * Looked up for the primitive int type and shared by the thirteen Int properties.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cardNum")
    val coverImageAdapter: JsonAdapter<CoverImage> = moshi.adapter(CoverImage::class.java, emptySet(), "coverImage")
    /**
     * Built from a parameterized type so elements are read as ScenarioCreate. The reflective
     * constructor lookup below can name only the raw List class, because generics are erased.
     */
    val scenarioListAdapter: JsonAdapter<List<ScenarioCreate>> = moshi.adapter(Types.newParameterizedType(List::class.java, ScenarioCreate::class.java), emptySet(), "scenarioList")
    @Volatile var constructorRef: Constructor<MakesItem>? = null

    /**
     * Keys may come in any order, and a key seen twice keeps its last value. An explicit JSON null
     * for any known key throws through Util.unexpectedNull, naming both the property and the JSON
     * key. An absent key only leaves its bit set.
     */
    override fun fromJson(mg: JsonReader): MakesItem {
        // Starts with all 32 bits set. Reading key i clears bit i, so the bits still set at the
        // end mark properties missing from the JSON.
        var mask = -1
        var avatar: String? = null
        var avatarDetail: String? = null
        // The also block opens the JSON object before the loop starts. The 0 also seeds every Int
        // local below, so missing Int keys reach the default constructor as 0 rather than null,
        // which its primitive int parameters cannot accept.
        var cardNum: Int? = 0.also { mg.beginObject() }
        var collectNum: Int? = cardNum
        var botId: Int? = cardNum
        var botName: String? = null
        var cTime: String? = null
        var category: Int? = cardNum
        var chatExample: String? = null
        var description: String? = null
        var firstMessage: String? = null
        var gender: Int? = cardNum
        var id: Int? = cardNum
        var isVip: Int? = cardNum
        var minChatNum: Int? = cardNum
        var name: String? = null
        var personality: String? = null
        var point: Int? = cardNum
        var privacy: Int? = cardNum
        var rejectMsg: String? = null
        var scenario: String? = null
        var status: Int? = cardNum
        var searchTag: String? = null
        var type: Int? = cardNum
        var uTime: String? = null
        var userId: Int? = cardNum
        var coverImage: CoverImage? = null
        var scenarioList: List<ScenarioCreate>? = null

        while (mg.hasNext()) {
            // Returns the key's index in options, or -1 for any name not in it.
            when (mg.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, nested or not, are
                    // both skipped so the reader stays aligned on the next key.
                    mg.skipName()
                    mg.skipValue()
                }
                0 -> {
                    // Each branch reads with the matching shared adapter and then clears its own
                    // bit; for avatar that is bit 0, value 1.
                    avatar = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("avatar", "avatar", mg)
                    mask = mask and 1.inv()
                }
                1 -> {
                    avatarDetail = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("avatarDetail", "avatar_detail", mg)
                    mask = mask and 2.inv()
                }
                2 -> {
                    cardNum = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("cardNum", "card_num", mg)
                    mask = mask and 4.inv()
                }
                3 -> {
                    collectNum = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("collectNum", "collect_num", mg)
                    mask = mask and 8.inv()
                }
                4 -> {
                    botId = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("botId", "bot_id", mg)
                    mask = mask and 16.inv()
                }
                5 -> {
                    botName = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("botName", "bot_name", mg)
                    mask = mask and 32.inv()
                }
                6 -> {
                    cTime = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("cTime", "c_time", mg)
                    mask = mask and 64.inv()
                }
                7 -> {
                    category = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("category", "category", mg)
                    mask = mask and 128.inv()
                }
                8 -> {
                    chatExample = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("chatExample", "chat_example", mg)
                    mask = mask and 256.inv()
                }
                9 -> {
                    description = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("description", "description", mg)
                    mask = mask and 512.inv()
                }
                10 -> {
                    firstMessage = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("firstMessage", "first_message", mg)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    gender = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("gender", "gender", mg)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    id = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("id", "id", mg)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    isVip = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("isVip", "is_vip", mg)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    minChatNum = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("minChatNum", "min_chat_num", mg)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    name = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("name", "name", mg)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    personality = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("personality", "personality", mg)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    point = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("point", "point", mg)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    privacy = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("privacy", "privacy", mg)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    rejectMsg = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("rejectMsg", "reject_msg", mg)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    scenario = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("scenario", "scenario", mg)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    status = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("status", "status", mg)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    searchTag = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("searchTag", "search_tag", mg)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    type = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("type", "type", mg)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    uTime = stringAdapter.fromJson(mg) ?: throw Util.unexpectedNull("uTime", "u_time", mg)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    userId = intAdapter.fromJson(mg) ?: throw Util.unexpectedNull("userId", "user_id", mg)
                    mask = mask and 33554432.inv()
                }
                26 -> {
                    coverImage = coverImageAdapter.fromJson(mg) ?: throw Util.unexpectedNull("coverImage", "cover_image", mg)
                    mask = mask and 67108864.inv()
                }
                27 -> {
                    // The last index, 27, clears bit 134217728 (1 shl 27), the highest of the 28
                    // field bits.
                    scenarioList = scenarioListAdapter.fromJson(mg) ?: throw Util.unexpectedNull("scenarioList", "scenario_list", mg)
                    mask = mask and 134217728.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object.
        mg.endObject()

        // Every field was read: call the primary constructor directly
        if (mask == -268435456) {
            // Reached only when all 28 low bits were cleared, meaning every key was read with a
            // non-null value, so each !! holds. Worked: -1 with bits 0 to 27 cleared is
            // 0xF0000000, which is -268435456 as a signed Int.
            return MakesItem(
                avatar!!, avatarDetail!!, cardNum!!, collectNum!!,
                botId!!, botName!!, cTime!!, category!!, chatExample!!,
                description!!, firstMessage!!, gender!!, id!!, isVip!!,
                minChatNum!!, name!!, personality!!, point!!,
                privacy!!,
                rejectMsg!!, scenario!!, status!!, searchTag!!, type!!,
                uTime!!, userId!!,coverImage!!,scenarioList!!
            )
        } else {
            // Example: JSON with only avatar and id gives -1 and 1.inv() and 4096.inv() = -4098,
            // so this path runs. The default-argument constructor treats each bit still set as a
            // request for that property's declared default and ignores the value passed, including
            // the null Strings.
            val localCtor = constructorRef ?: run {
                // The parameter list must match the synthetic constructor exactly: the 28 property
                // types in MakesItem's constructor order, then the Int mask, then the marker type.
                // Any change to MakesItem's constructor needs the same change here and in
                // newInstance.
                val ctor: Constructor<MakesItem> =
                    MakesItem::class.java.getDeclaredConstructor(
                        String::class.java, // 0  avatar
                        String::class.java, // 1  avatarDetail
                        Int::class.javaPrimitiveType!!, // 2  cardNum
                        Int::class.javaPrimitiveType!!, // 3  collectNum
                        Int::class.javaPrimitiveType!!, // 4  botId
                        String::class.java, // 5  botName
                        String::class.java, // 6  cTime
                        Int::class.javaPrimitiveType!!, // 7  category
                        String::class.java, // 8  chatExample
                        String::class.java, // 9  description
                        String::class.java, // 10 firstMessage
                        Int::class.javaPrimitiveType!!, // 11 gender
                        Int::class.javaPrimitiveType!!, // 12 id
                        Int::class.javaPrimitiveType!!, // 13 isVip
                        Int::class.javaPrimitiveType!!, // 14 minChatNum
                        String::class.java, // 15 name
                        String::class.java, // 16 personality
                        Int::class.javaPrimitiveType!!, // 17 point
                        Int::class.javaPrimitiveType!!, // 18 privacy
                        String::class.java, // 19 rejectMsg
                        String::class.java, // 20 scenario
                        Int::class.javaPrimitiveType!!, // 21 status
                        String::class.java, // 22 searchTag
                        Int::class.javaPrimitiveType!!, // 23 type
                        String::class.java, // 24 uTime
                        Int::class.javaPrimitiveType!!, // 25 userId
                        CoverImage::class.java, // 26 coverImage
                        List::class.java, // 27 scenarioList
                        Int::class.javaPrimitiveType!!, // 28 mask
                        Util.DEFAULT_CONSTRUCTOR_MARKER            // 29 marker
                    )

                // Two threads may both reach this lookup; each stores an equivalent constructor,
                // so the later write only replaces it.
                constructorRef = ctor
                ctor
            }

            // Arguments follow the order of the lookup above, and the trailing null fills the
            // marker parameter. The Int locals are boxed to Integer for this varargs call.
            return localCtor.newInstance(
                avatar, avatarDetail, cardNum, collectNum, botId, botName,
                cTime, category, chatExample, description, firstMessage, gender,
                id, isVip, minChatNum, name, personality, point, privacy,
                rejectMsg, scenario, status, searchTag, type, uTime, userId,
                coverImage,scenarioList,
                mask, null
            )
        }
    }

    /**
     * Writes every property, including defaulted ones, so the output always carries all 28 keys in
     * the order of options. The nested adapters receive the property values unchanged.
     */
    override fun toJson(xg: JsonWriter, value: MakesItem?) {
        if (value == null) {
            // Rejects a null MakesItem; callers that need null output must wrap this adapter with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Each name call must come before its value write; several of the lines below pair one
        // value with the next key's name.
        xg.beginObject()

        xg.name("avatar"); stringAdapter.toJson(xg, value.avatar)
        xg.name("avatar_detail"); stringAdapter.toJson(xg, value.avatarDetail)
        xg.name("card_num")
        intAdapter.toJson(xg, value.cardNum); xg.name("collect_num")
        intAdapter.toJson(xg, value.collectNum); xg.name("bot_id")
        intAdapter.toJson(xg, value.botId); xg.name("bot_name")
        stringAdapter.toJson(xg, value.botName)
        xg.name("c_time"); stringAdapter.toJson(xg, value.cTime)
        xg.name("category")
        intAdapter.toJson(xg, value.category); xg.name("chat_example")
        stringAdapter.toJson(xg, value.chatExample)
        xg.name("description"); stringAdapter.toJson(xg, value.description)
        xg.name("first_message"); stringAdapter.toJson(xg, value.firstMessage)
        xg.name("gender")
        intAdapter.toJson(xg, value.gender); xg.name("id")
        intAdapter.toJson(xg, value.id); xg.name("is_vip")
        intAdapter.toJson(xg, value.isVip); xg.name("min_chat_num")
        intAdapter.toJson(xg, value.minChatNum); xg.name("name")
        stringAdapter.toJson(xg, value.name)
        xg.name("personality"); stringAdapter.toJson(xg, value.personality)
        xg.name("point")
        intAdapter.toJson(xg, value.point); xg.name("privacy")
        intAdapter.toJson(xg, value.privacy); xg.name("reject_msg")
        stringAdapter.toJson(xg, value.rejectMsg)
        xg.name("scenario"); stringAdapter.toJson(xg, value.scenario)
        xg.name("status")
        intAdapter.toJson(xg, value.status); xg.name("search_tag")
        stringAdapter.toJson(xg, value.searchTag)
        xg.name("type")
        intAdapter.toJson(xg, value.type); xg.name("u_time")
        stringAdapter.toJson(xg, value.uTime)
        xg.name("user_id")
        intAdapter.toJson(xg, value.userId); xg.name("cover_image")
        coverImageAdapter.toJson(xg, value.coverImage)
        // Closes the object opened above; without it the writer would be left inside the object.
        xg.name("scenario_list"); scenarioListAdapter.toJson(xg, value.scenarioList)
        xg.endObject()
    }

    /**
     * Used as a label in logs and debugging; fromJson and toJson never use it.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(MakesItem)"
}
