/*
 * Converts GroupHistory to and from JSON with Moshi. The constructor resolves one adapter per
 * value type from the given Moshi instance, and both directions share those adapters. fromJson
 * reads the object key by key into local variables and clears one bit of a mask for each property
 * it finds. If every property was found, it calls the primary constructor directly. Otherwise it
 * calls Kotlin's synthetic default-argument constructor through reflection, so absent properties
 * take their declared defaults; that constructor is cached after the first lookup. toJson writes
 * all twenty properties under their JSON names in a fixed order.
 */
package com.tellevia.talky.bean.group

import com.tellevia.talky.bean.Avatar
import com.tellevia.talky.bean.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupHistory>() {
    @Volatile
    private var constructorRef: Constructor<GroupHistory>? = null

    /**
     * The position of each name here is the index selectName returns, the when branch that handles
     * it and the bit cleared in mask0. A new property needs a name appended here, a matching
     * branch, its bit and a constructor parameter, all in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar",
        "background_img",
        "card_num",
        "chat_dec",
        "chat_example",
        "chat_gender",
        "chat_name",
        "id",
        "intimacy_value",
        "last_reply",
        "u_time",
        "last_reply_time_int",
        "group_name",
        "show_background",
        "point",
        "pro_point",
        "background",
        "user_info",
        "tag_list",
        "roles_detail"
    )

    private val avatarAdapter: JsonAdapter<Avatar> = moshi.adapter(
        Avatar::class.java,
        emptySet(),
        "avatar"
    )

    /**
     * This one String adapter serves every String property; the last argument only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "backgroundImg"
    )

    /**
     * Primitive Int and Long adapters are shared by every Int and Long property in the same way.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "cardNum"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "replyTime"
    )

    /**
     * UserInfo and the tag list are the only nullable properties, so their branches below accept a
     * JSON null without throwing.
     */
    private val userInfoAdapter: JsonAdapter<UserInfo?> = moshi.adapter(
        UserInfo::class.java,
        emptySet(),
        "userInfo"
    )

    /**
     * The element type is built as List<Map<String, String>> so Moshi can pick an adapter for the
     * nested generic type.
     */
    private val tagListAdapter: JsonAdapter<List<Map<String, String>>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            )
        ),
        emptySet(),
        "tagList"
    )

    private val rolesDetailAdapter: JsonAdapter<List<GroupRolesDetail>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GroupRolesDetail::class.java
        ),
        emptySet(),
        "rolesDetail"
    )

    /**
     * Keys may arrive in any order and may repeat; a repeated key simply overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): GroupHistory {
        // These locals start as null or 0 placeholders. For any property whose bit is still set at
        // the end, the default constructor ignores the passed value and uses the declared default.
        var avatar: Avatar? = null
        var backgroundImg: String? = null
        var cardNum = 0
        var chatDec: String? = null
        var chatExample: String? = null
        var chatGender = 0
        var chatName: String? = null
        var id = 0
        var intimacyValue = 0
        var lastReply: String? = null
        var updateTime: String? = null
        var replyTime: Long = 0L
        var groupName: String? = null
        var personality: String? = null
        var point = 0
        var proPoint = 0
        var scenario: String? = null
        var userInfo: UserInfo? = null
        var tagList: List<Map<String, String>>? = null
        var rolesDetail: List<GroupRolesDetail>? = null
        // Each cleared bit marks a property read from JSON; properties whose bit stays set take the constructor default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tmp = avatarAdapter.fromJson(reader)
                    // A JSON null for a non-null property stops parsing with an exception that
                    // names both the Kotlin property and the JSON key.
                    avatar = tmp ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    // Branch n clears bit n. Here bit 0 is cleared for avatar; branch 7 ANDs with
                    // 0xffffff7f, which clears bit 7 (value 128) for id.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    backgroundImg = tmp ?: throw Util.unexpectedNull("backgroundImg", "background_img", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val tmp = intAdapter.fromJson(reader)
                    cardNum = tmp ?: throw Util.unexpectedNull("cardNum", "card_num", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    chatDec = tmp ?: throw Util.unexpectedNull("chatDec", "chat_dec", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    chatExample = tmp ?: throw Util.unexpectedNull("chatExample", "chat_example", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    val tmp = intAdapter.fromJson(reader)
                    chatGender = tmp ?: throw Util.unexpectedNull("chatGender", "chat_gender", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    chatName = tmp ?: throw Util.unexpectedNull("chatName", "chat_name", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    val tmp = intAdapter.fromJson(reader)
                    id = tmp ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    val tmp = intAdapter.fromJson(reader)
                    intimacyValue = tmp ?: throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    lastReply = tmp ?: throw Util.unexpectedNull("lastReply", "last_reply", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    updateTime = tmp ?: throw Util.unexpectedNull("updateTime", "u_time", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    val tmp = longAdapter.fromJson(reader)
                    replyTime = tmp ?: throw Util.unexpectedNull("replyTime", "last_reply_time_int", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    groupName = tmp ?: throw Util.unexpectedNull("groupName", "group_name", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    personality = tmp ?: throw Util.unexpectedNull("personality", "show_background", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    val tmp = intAdapter.fromJson(reader)
                    point = tmp ?: throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    val tmp = intAdapter.fromJson(reader)
                    proPoint = tmp ?: throw Util.unexpectedNull("proPoint", "pro_point", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    scenario = tmp ?: throw Util.unexpectedNull("scenario", "background", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    val tmp = userInfoAdapter.fromJson(reader)
                    // A present but null user_info still clears its bit, so the constructed object
                    // holds null rather than the default.
                    userInfo = tmp
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    val tmp = tagListAdapter.fromJson(reader)
                    // An explicit tag_list null likewise overrides the default empty list and
                    // yields a null tagList.
                    tagList = tmp
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    val tmp = rolesDetailAdapter.fromJson(reader)
                    // Unlike tagList, a null roles_detail is rejected, because rolesDetail is
                    // non-null.
                    rolesDetail = tmp ?: throw Util.unexpectedNull("rolesDetail", "roles_detail", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped name first, then value, which keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfff00000 has exactly the low 20 bits cleared, one per property, so equality means
        // every key was present and each !! below refers to an assigned value. If only "point" is
        // missing, bit 14 stays set, mask0 is 0xfff04000 and the code falls through to the
        // reflective path.
        if (mask0 == 0xfff00000.toInt()) {
            return GroupHistory(
                avatar = avatar!!,
                backgroundImg = backgroundImg!!,
                cardNum = cardNum,
                chatDec = chatDec!!,
                chatExample = chatExample!!,
                chatGender = chatGender,
                chatName = chatName!!,
                id = id,
                intimacyValue = intimacyValue,
                lastReply = lastReply!!,
                updateTime = updateTime!!,
                replyTime = replyTime,
                groupName = groupName!!,
                personality = personality!!,
                point = point,
                proPoint = proPoint,
                scenario = scenario!!,
                userInfo = userInfo,
                tagList = tagList,
                rolesDetail = rolesDetail!!
            )
        }

        // The parameter list is the twenty property types followed by an Int mask and Kotlin's
        // DefaultConstructorMarker, which is the shape of the synthetic constructor generated for
        // default arguments.
        val localConstructor: Constructor<GroupHistory> = this.constructorRef
            ?: GroupHistory::class.java.getDeclaredConstructor(
                Avatar::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                UserInfo::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 is passed as the bit mask and null as the marker; a still-set bit tells the
        // constructor to substitute that property's default for the placeholder value.
        return localConstructor.newInstance(
            avatar,
            backgroundImg,
            cardNum,
            chatDec,
            chatExample,
            chatGender,
            chatName,
            id,
            intimacyValue,
            lastReply,
            updateTime,
            replyTime,
            groupName,
            personality,
            point,
            proPoint,
            scenario,
            userInfo,
            tagList,
            rolesDetail,
            mask0,
            null
        )
    }

    /**
     * Every property is written, including those equal to their defaults, using the same shared
     * adapters that fromJson uses.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: GroupHistory?
    ) {
        // A null value is rejected here; callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        avatarAdapter.toJson(writer, value_.avatar)
        writer.name("background_img")
        stringAdapter.toJson(writer, value_.backgroundImg)
        writer.name("card_num")
        intAdapter.toJson(writer, value_.cardNum)
        writer.name("chat_dec")
        stringAdapter.toJson(writer, value_.chatDec)
        writer.name("chat_example")
        stringAdapter.toJson(writer, value_.chatExample)
        writer.name("chat_gender")
        intAdapter.toJson(writer, value_.chatGender)
        writer.name("chat_name")
        stringAdapter.toJson(writer, value_.chatName)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value_.intimacyValue)
        writer.name("last_reply")
        stringAdapter.toJson(writer, value_.lastReply)
        writer.name("u_time")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("last_reply_time_int")
        longAdapter.toJson(writer, value_.replyTime)
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("show_background")
        stringAdapter.toJson(writer, value_.personality)
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("pro_point")
        intAdapter.toJson(writer, value_.proPoint)
        writer.name("background")
        stringAdapter.toJson(writer, value_.scenario)
        writer.name("user_info")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("tag_list")
        tagListAdapter.toJson(writer, value_.tagList)
        writer.name("roles_detail")
        rolesDetailAdapter.toJson(writer, value_.rolesDetail)
        writer.endObject()
    }

    /**
     * The name reports only the target type and contains no field values.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GroupHistory").append(')')
    }
}
