package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.gl1
import unnamed.mg1
import unnamed.ni0
import unnamed.p42
import unnamed.vb3
import unnamed.vd
import unnamed.vd3
import unnamed.vf1
import unnamed.wd
import unnamed.xd
import unnamed.xg1
import unnamed.yd

/**
 * Each entry's index in options is both its branch in the when block and its bit in the read mask.
 * Reordering, inserting or removing a key means changing all three together, along with the
 * constructor parameter list.
 */
class MakesItemJsonAdapter(moshi: p42) : vf1<MakesItem>() {
    val options: mg1.a = mg1.a.a(
        "avatar", "avatar_detail", "card_num", "collect_num", "bot_id", "bot_name", "c_time",
        "category", "chat_example", "description", "first_message", "gender", "id", "is_vip",
        "min_chat_num", "name", "personality", "point", "privacy", "reject_msg", "scenario",
        "status", "search_tag", "type", "u_time", "user_id","cover_image", "scenario_list"
    )

    /**
     * One adapter per value type is shared by every field of that type.
     */
    val stringAdapter: vf1<String> = moshi.b(String::class.java, ni0.a, "avatar")
    val intAdapter: vf1<Int> = moshi.b(Int::class.javaPrimitiveType!!, ni0.a, "cardNum")
    val coverImageAdapter: vf1<CoverImage> = moshi.b(CoverImage::class.java, ni0.a, "coverImage")
    val scenarioListAdapter: vf1<List<ScenarioCreate>> = moshi.b(vb3.d(List::class.java, ScenarioCreate::class.java), ni0.a, "scenarioList")
    /**
     * The fallback constructor is looked up once and cached. Two threads racing here only repeat
     * the same lookup.
     */
    @Volatile var constructorRef: Constructor<MakesItem>? = null

    override fun a(mg: mg1): MakesItem {
        // Starts with all bits set. Reading key i clears bit i (1 shl i), so a set bit among the
        // low 28 marks a field that never appeared in the input.
        var mask = -1
        var avatar: String? = null
        var avatarDetail: String? = null
        var cardNum: Int? = xd.a(mg, 0)
        // Every Int local starts from cardNum's initial value. That value is only a placeholder:
        // the mask, not the value, records whether the key was read.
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

        while (mg.r()) {
            when (mg.W(options)) {
                -1 -> {
                    mg.Y()
                    mg.Z()
                }
                0 -> {
                    // An explicit JSON null throws for every field. It does not fall back the way
                    // an absent key does.
                    avatar = stringAdapter.a(mg) ?: throw vd3.l("avatar", "avatar", mg)
                    mask = mask and 1.inv()
                }
                1 -> {
                    avatarDetail = stringAdapter.a(mg) ?: throw vd3.l("avatarDetail", "avatar_detail", mg)
                    mask = mask and 2.inv()
                }
                2 -> {
                    cardNum = intAdapter.a(mg) ?: throw vd3.l("cardNum", "card_num", mg)
                    mask = mask and 4.inv()
                }
                3 -> {
                    collectNum = intAdapter.a(mg) ?: throw vd3.l("collectNum", "collect_num", mg)
                    mask = mask and 8.inv()
                }
                4 -> {
                    botId = intAdapter.a(mg) ?: throw vd3.l("botId", "bot_id", mg)
                    mask = mask and 16.inv()
                }
                5 -> {
                    botName = stringAdapter.a(mg) ?: throw vd3.l("botName", "bot_name", mg)
                    mask = mask and 32.inv()
                }
                6 -> {
                    cTime = stringAdapter.a(mg) ?: throw vd3.l("cTime", "c_time", mg)
                    mask = mask and 64.inv()
                }
                7 -> {
                    category = intAdapter.a(mg) ?: throw vd3.l("category", "category", mg)
                    mask = mask and 128.inv()
                }
                8 -> {
                    chatExample = stringAdapter.a(mg) ?: throw vd3.l("chatExample", "chat_example", mg)
                    mask = mask and 256.inv()
                }
                9 -> {
                    description = stringAdapter.a(mg) ?: throw vd3.l("description", "description", mg)
                    mask = mask and 512.inv()
                }
                10 -> {
                    firstMessage = stringAdapter.a(mg) ?: throw vd3.l("firstMessage", "first_message", mg)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    gender = intAdapter.a(mg) ?: throw vd3.l("gender", "gender", mg)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    id = intAdapter.a(mg) ?: throw vd3.l("id", "id", mg)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    isVip = intAdapter.a(mg) ?: throw vd3.l("isVip", "is_vip", mg)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    minChatNum = intAdapter.a(mg) ?: throw vd3.l("minChatNum", "min_chat_num", mg)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    name = stringAdapter.a(mg) ?: throw vd3.l("name", "name", mg)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    personality = stringAdapter.a(mg) ?: throw vd3.l("personality", "personality", mg)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    point = intAdapter.a(mg) ?: throw vd3.l("point", "point", mg)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    privacy = intAdapter.a(mg) ?: throw vd3.l("privacy", "privacy", mg)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    rejectMsg = stringAdapter.a(mg) ?: throw vd3.l("rejectMsg", "reject_msg", mg)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    scenario = stringAdapter.a(mg) ?: throw vd3.l("scenario", "scenario", mg)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    status = intAdapter.a(mg) ?: throw vd3.l("status", "status", mg)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    searchTag = stringAdapter.a(mg) ?: throw vd3.l("searchTag", "search_tag", mg)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    type = intAdapter.a(mg) ?: throw vd3.l("type", "type", mg)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    uTime = stringAdapter.a(mg) ?: throw vd3.l("uTime", "u_time", mg)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    userId = intAdapter.a(mg) ?: throw vd3.l("userId", "user_id", mg)
                    mask = mask and 33554432.inv()
                }
                26 -> {
                    coverImage = coverImageAdapter.a(mg) ?: throw vd3.l("coverImage", "cover_image", mg)
                    mask = mask and 67108864.inv()
                }
                27 -> {
                    scenarioList = scenarioListAdapter.a(mg) ?: throw vd3.l("scenarioList", "scenario_list", mg)
                    mask = mask and 134217728.inv()
                }
            }
        }
        // The condition below compares against all 28 low bits cleared: -1 and (2^28 - 1).inv() =
        // 0xF0000000 = -268435456. Adding a 29th field changes this constant.
        mg.o()

        // Every field was read: call the primary constructor directly
        if (mask == -268435456) {
            // Reached only when every key was read, so each !! holds here.
            return MakesItem(
                avatar!!, avatarDetail!!, cardNum!!, collectNum!!,
                wd.a(botId, botName, cTime), botName!!, cTime!!, category!!, chatExample!!,
                description!!, firstMessage!!, gender!!, id!!, isVip!!,
                wd.a(minChatNum, name, personality), name!!, personality!!, point!!,
                wd.a(privacy, rejectMsg, scenario),
                rejectMsg!!, scenario!!, status!!, searchTag!!, type!!,
                uTime!!, userId!!,coverImage!!,scenarioList!!
            )
        } else {
            // At least one key was absent. The constructor taking the mask and marker receives the
            // leftover set bits, one per parameter that was not read. Only 32 parameters fit in
            // one Int mask.
            val localCtor = constructorRef ?: run {
                // The types and their order must match MakesItem's declared parameters exactly,
                // followed by the Int mask and the marker type. Any mismatch makes
                // getDeclaredConstructor throw at the first partial object.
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
                        vd3.c            // 29 marker
                    )

                // Written only after a successful lookup, so a failed lookup is retried on the
                // next call.
                constructorRef = ctor
                ctor
            }

            // Arguments follow the same order as the parameter types above. Unread fields are
            // passed as their placeholder values, and the mask tells the constructor to ignore
            // them.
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
     * Keys are written in the same order as options, so output key order stays stable across
     * calls.
     */
    override fun e(xg: xg1, value: MakesItem?) {
        if (value == null) {
            gl1.b("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        xg.d()

        xg.r("avatar"); stringAdapter.e(xg, value.avatar)
        xg.r("avatar_detail"); stringAdapter.e(xg, value.avatarDetail)
        xg.r("card_num")
        vd.b(value.cardNum, intAdapter, xg, "collect_num")
        vd.b(value.collectNum, intAdapter, xg, "bot_id")
        vd.b(value.botId, intAdapter, xg, "bot_name")
        stringAdapter.e(xg, value.botName)
        xg.r("c_time"); stringAdapter.e(xg, value.cTime)
        xg.r("category")
        vd.b(value.category, intAdapter, xg, "chat_example")
        stringAdapter.e(xg, value.chatExample)
        xg.r("description"); stringAdapter.e(xg, value.description)
        xg.r("first_message"); stringAdapter.e(xg, value.firstMessage)
        xg.r("gender")
        vd.b(value.gender, intAdapter, xg, "id")
        vd.b(value.id, intAdapter, xg, "is_vip")
        vd.b(value.isVip, intAdapter, xg, "min_chat_num")
        vd.b(value.minChatNum, intAdapter, xg, "name")
        stringAdapter.e(xg, value.name)
        xg.r("personality"); stringAdapter.e(xg, value.personality)
        xg.r("point")
        vd.b(value.point, intAdapter, xg, "privacy")
        vd.b(value.privacy, intAdapter, xg, "reject_msg")
        stringAdapter.e(xg, value.rejectMsg)
        xg.r("scenario"); stringAdapter.e(xg, value.scenario)
        xg.r("status")
        vd.b(value.status, intAdapter, xg, "search_tag")
        stringAdapter.e(xg, value.searchTag)
        xg.r("type")
        vd.b(value.type, intAdapter, xg, "u_time")
        stringAdapter.e(xg, value.uTime)
        xg.r("user_id")
        vd.b(value.userId, intAdapter, xg, "cover_image")
        coverImageAdapter.e(xg, value.coverImage)
        xg.r("scenario_list"); scenarioListAdapter.e(xg, value.scenarioList)
        xg.o()
    }

    override fun toString(): String =
        yd.a(31, "GeneratedJsonAdapter(MakesItem)")
}
