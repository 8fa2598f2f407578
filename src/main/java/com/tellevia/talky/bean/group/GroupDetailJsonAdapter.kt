/*
 * Converts between snake_case JSON objects and GroupDetail instances through Moshi. Reading walks
 * the object once. Each key is matched against a fixed option table and its value is decoded by a
 * per-type delegate adapter, which also clears one bit in a mask. That mask then decides whether
 * the primary constructor or the defaults-aware synthetic constructor builds the result. Writing
 * emits every property in the same key order. The delegates are built once from the Moshi
 * instance, and the only mutable state is the cached reflective constructor.
 */
package com.tellevia.talky.bean.group

import com.tellevia.talky.bean.Avatar
import com.tellevia.talky.bean.CoverImage
import com.tellevia.talky.bean.RoleTag
import com.tellevia.talky.bean.UserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * The Moshi instance is used only here, to request every delegate adapter once. Those delegates
 * are then reused by every fromJson and toJson call.
 */
class GroupDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupDetail>() {
    /**
     * A name's position in this list is the index selectName returns, and that index is both the
     * when branch and the mask bit for the property. Reordering or inserting a name therefore
     * means renumbering the branches, the bit shifts and the completeness constant together. For
     * example, "id" is at index 16, so reading it clears bit 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "background",
            "background_img", "can_get_image", "card_num", "category", "chat_dec", "chat_gender",
            "chat_name", "chat_num", "cover_image", "create_type", "describe", "group_avatar",
            "group_avatar_detail", "group_name", "id", "intimacy_value", "is_collect", "collect_num",
            "is_public", "point", "roles_detail", "roles_relationship", "show_background",
            "tag_list", "user_id", "user_info")

    private val avatarAdapter: JsonAdapter<Avatar> = moshi.adapter(Avatar::class.java,
            emptySet(), "avatar")

    /**
     * One String adapter serves all nine String properties, from background through
     * show_background; the name given here is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "background")

    /**
     * The primitive class matches the non-null Boolean constructor parameters, and this one
     * instance decodes both can_get_image and is_public.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "canGetImage")

    /**
     * This instance decodes all eleven Int properties, from card_num through user_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "cardNum")

    private val coverImageAdapter: JsonAdapter<CoverImage> = moshi.adapter(CoverImage::class.java,
            emptySet(), "coverImage")

    /**
     * Lists are requested with a parameterized type so that Moshi chooses an element adapter for
     * GroupRolesDetail. The same pattern is used for the two other list delegates below.
     */
    private val rolesDetailAdapter: JsonAdapter<List<GroupRolesDetail>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GroupRolesDetail::class.java),
            emptySet(), "rolesDetail")

    private val rolesRelationshipAdapter: JsonAdapter<List<RelationParams>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RelationParams::class.java),
            emptySet(), "rolesRelationship")

    private val tagListAdapter: JsonAdapter<List<RoleTag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RoleTag::class.java),
            emptySet(), "tagList")

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
            emptySet(), "userInfo")

    // Synthetic constructor that fills in defaults for absent properties, looked up lazily
    @Volatile
    private var constructorRef: Constructor<GroupDetail>? = null

    /**
     * Throws on an explicit JSON null for any known key but tolerates a missing key, because
     * absent properties fall back to GroupDetail's declared defaults through the synthetic
     * constructor. Unknown keys are ignored, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): GroupDetail {
        // Reference-typed slots start null and stay null when their key is absent. Primitive slots
        // start at false or 0 only so the synthetic constructor receives a non-null value to
        // unbox, and it uses the default instead whenever the matching mask bit is still set.
        var avatar: Avatar? = null
        var background: String? = null
        var backgroundImg: String? = null
        var canGetImage: Boolean? = false
        var cardNum: Int? = 0
        var category: Int? = 0
        var chatDec: String? = null
        var chatGender: Int? = 0
        var chatName: String? = null
        var chatNum: Int? = 0
        var coverImage: CoverImage? = null
        var createType: Int? = 0
        var describe: String? = null
        var groupAvatar: String? = null
        var groupAvatarDetail: String? = null
        var groupName: String? = null
        var id: Int? = 0
        var intimacyValue: Int? = 0
        var isCollect: Int? = 0
        var collectNum: Int? = 0
        var isPublic: Boolean? = false
        var point: Int? = 0
        var rolesDetail: List<GroupRolesDetail>? = null
        var rolesRelationship: List<RelationParams>? = null
        var showBackground: String? = null
        var tagList: List<RoleTag>? = null
        var userId: Int? = 0
        var userInfo: UserInfo? = null
        // Bit n stays set while the property at option index n has not been read
        var mask0 = -1
        // Each loop iteration consumes exactly one name and its value, so hasNext turns false at
        // the closing brace of this object.
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name that is in the table, selectName returns its index and consumes it. For
            // any other name it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped here; otherwise the next
                    // selectName would see the value where a name is expected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The delegate reads the whole nested value. If it yields null, that becomes a
                    // JsonDataException naming both the Kotlin property and the JSON key, and the
                    // same rule applies in every branch below.
                    avatar = avatarAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    // Clearing bit 0 marks avatar as read. On a duplicate key the bit is already
                    // clear, so clearing it again changes nothing.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    background = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("background", "background", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    backgroundImg = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("backgroundImg", "background_img", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    canGetImage = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("canGetImage", "can_get_image", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    cardNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardNum", "card_num", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    category = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    chatDec = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("chatDec", "chat_dec", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    chatGender = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("chatGender", "chat_gender", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    chatName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("chatName", "chat_name", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    chatNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("chatNum", "chat_num", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    coverImage = coverImageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("coverImage", "cover_image", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    createType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createType", "create_type", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    describe = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("describe", "describe", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    groupAvatar = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("groupAvatar", "group_avatar", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    groupAvatarDetail = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("groupAvatarDetail", "group_avatar_detail",
                                    reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    groupName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("groupName", "group_name", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    intimacyValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    isCollect = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isCollect", "is_collect", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    collectNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collectNum", "collect_num", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    isPublic = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPublic", "is_public", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    point = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    rolesDetail = rolesDetailAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rolesDetail", "roles_detail", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                // The element adapter decodes each RelationParams in turn, so an empty JSON array
                // gives an empty list, which still counts as present.
                23 -> {
                    rolesRelationship = rolesRelationshipAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rolesRelationship", "roles_relationship", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    showBackground = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showBackground", "show_background", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    tagList = tagListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tagList", "tag_list", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    userId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    userInfo = userInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userInfo", "user_info", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
            }
        }
        // The object is closed before any instance is built, so the reader is left positioned just
        // past this object for the caller.
        reader.endObject()
        // All 28 properties present: call the primary constructor directly
        if (mask0 == 0xf0000000.toInt()) {
            // Each !! here succeeds, because a clear bit means its slot was assigned a non-null
            // value by the branch that cleared it.
            return GroupDetail(
                    avatar = avatar!!,
                    background = background!!,
                    backgroundImg = backgroundImg!!,
                    canGetImage = canGetImage!!,
                    cardNum = cardNum!!,
                    category = category!!,
                    chatDec = chatDec!!,
                    chatGender = chatGender!!,
                    chatName = chatName!!,
                    chatNum = chatNum!!,
                    coverImage = coverImage!!,
                    createType = createType!!,
                    describe = describe!!,
                    groupAvatar = groupAvatar!!,
                    groupAvatarDetail = groupAvatarDetail!!,
                    groupName = groupName!!,
                    id = id!!,
                    intimacyValue = intimacyValue!!,
                    isCollect = isCollect!!,
                    collectNum = collectNum!!,
                    isPublic = isPublic!!,
                    point = point!!,
                    rolesDetail = rolesDetail!!,
                    rolesRelationship = rolesRelationship!!,
                    showBackground = showBackground!!,
                    tagList = tagList!!,
                    userId = userId!!,
                    userInfo = userInfo!!
            )
        }
        // This path is reached when at least one key was absent. For example, JSON without "id"
        // leaves bit 16 set, so mask0 is 0xf0010000 instead of 0xf0000000. The parameter list
        // mirrors the primary constructor in order, followed by an Int mask and the marker type.
        // The lookup runs on first need and is then cached, and if two first calls overlap, both
        // may look it up and store the same constructor.
        val localConstructor: Constructor<GroupDetail> = this.constructorRef
                ?: GroupDetail::class.java.getDeclaredConstructor(
                        Avatar::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        CoverImage::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        UserInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow the lookup order, with mask0 in the Int slot and null in the marker
        // slot. Any set bit, such as bit 16 for a missing "id", makes GroupDetail use its declared
        // default for that parameter. Exceptions thrown inside the constructor arrive wrapped by
        // reflection.
        return localConstructor.newInstance(
                avatar,
                background,
                backgroundImg,
                canGetImage,
                cardNum,
                category,
                chatDec,
                chatGender,
                chatName,
                chatNum,
                coverImage,
                createType,
                describe,
                groupAvatar,
                groupAvatarDetail,
                groupName,
                id,
                intimacyValue,
                isCollect,
                collectNum,
                isPublic,
                point,
                rolesDetail,
                rolesRelationship,
                showBackground,
                tagList,
                userId,
                userInfo,
                mask0,
                null
        )
    }

    /**
     * Writes all 28 keys unconditionally and in option-table order, so the output carries every
     * key even when a value equals its default.
     */
    override fun toJson(writer: JsonWriter, value: GroupDetail?) {
        // This adapter never writes JSON null for a whole GroupDetail; a null value is treated as
        // an error instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key strings here are written literally rather than taken from options. A key renamed in
        // the table must also be renamed here, or a write-then-read round trip would lose that
        // property to its default.
        writer.beginObject()
        writer.name("avatar")
        avatarAdapter.toJson(writer, value.avatar)
        writer.name("background")
        stringAdapter.toJson(writer, value.background)
        writer.name("background_img")
        stringAdapter.toJson(writer, value.backgroundImg)
        writer.name("can_get_image")
        booleanAdapter.toJson(writer, value.canGetImage)
        writer.name("card_num")
        intAdapter.toJson(writer, value.cardNum)
        writer.name("category")
        intAdapter.toJson(writer, value.category)
        writer.name("chat_dec")
        stringAdapter.toJson(writer, value.chatDec)
        writer.name("chat_gender")
        intAdapter.toJson(writer, value.chatGender)
        writer.name("chat_name")
        stringAdapter.toJson(writer, value.chatName)
        writer.name("chat_num")
        intAdapter.toJson(writer, value.chatNum)
        writer.name("cover_image")
        coverImageAdapter.toJson(writer, value.coverImage)
        writer.name("create_type")
        intAdapter.toJson(writer, value.createType)
        writer.name("describe")
        stringAdapter.toJson(writer, value.describe)
        writer.name("group_avatar")
        stringAdapter.toJson(writer, value.groupAvatar)
        writer.name("group_avatar_detail")
        stringAdapter.toJson(writer, value.groupAvatarDetail)
        writer.name("group_name")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value.intimacyValue)
        writer.name("is_collect")
        intAdapter.toJson(writer, value.isCollect)
        writer.name("collect_num")
        intAdapter.toJson(writer, value.collectNum)
        writer.name("is_public")
        booleanAdapter.toJson(writer, value.isPublic)
        writer.name("point")
        intAdapter.toJson(writer, value.point)
        writer.name("roles_detail")
        // Each list is written through its element adapter, so an empty list comes out as an empty
        // JSON array.
        rolesDetailAdapter.toJson(writer, value.rolesDetail)
        writer.name("roles_relationship")
        rolesRelationshipAdapter.toJson(writer, value.rolesRelationship)
        writer.name("show_background")
        stringAdapter.toJson(writer, value.showBackground)
        writer.name("tag_list")
        tagListAdapter.toJson(writer, value.tagList)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_info")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.endObject()
    }

    /**
     * A fixed label for logs and error messages; it does not depend on any adapter state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GroupDetail)"
}
