/*
 * Converts HomeCenter to and from JSON with Moshi's streaming reader and writer, matching the keys
 * listed in options. The constructor asks the Moshi instance once for one adapter per distinct
 * property type, and both directions reuse those fields, so one String or Int adapter serves many
 * properties. fromJson collects each matched value into a nullable local, then builds the object,
 * filling any key never seen with the same default the data class declares. toJson writes all 23
 * keys in one fixed order and never omits one. Between calls the adapter keeps no state beyond
 * those adapter fields.
 */
package com.tellevia.talky.bean

import com.tellevia.talky.bean.group.GroupRolesDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Every adapter lookup runs once here, at construction; parsing and writing only use the stored
 * results.
 */
class HomeCenterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeCenter>() {
    /**
     * Position in this list is the number selectName returns, and fromJson's when branches 0 to 22
     * depend on it. Inserting or reordering a key shifts every later index and routes values into
     * the wrong properties; for example "id" is index 6, so an "id" key lands in branch 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "avatar",
            "background_img",
            "card_num",
            "collect_num",
            "cover_image",
            "gender",
            "id",
            "intimacy_value",
            "is_collect",
            "name",
            "personality",
            "point",
            "scenario",
            "type",
            "user_id",
            "user_info",
            "tag_list",
            "first_message",
            "description",
            "r_type",
            "roles_detail",
            "chat_example",
            "status",
        )

    private val avatarAdapter: JsonAdapter<Avatar> =
        moshi.adapter(
            Avatar::class.java,
            emptySet(),
            "avatar",
        )

    /**
     * One String adapter serves all seven String properties; the name argument only labels the
     * lookup and does not tie the adapter to backgroundImg.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "backgroundImg",
        )

    /**
     * Asks for the primitive int type and serves all ten Int properties. A JSON number that is not
     * an exact Int, such as 3.5 or 2147483648, fails while reading rather than being rounded.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "cardNum",
        )

    private val coverImageAdapter: JsonAdapter<CoverImage> =
        moshi.adapter(
            CoverImage::class.java,
            emptySet(),
            "coverImage",
        )

    /**
     * Used only for isCollect; like the Int adapter, it is requested for the primitive type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isCollect",
        )

    private val userInfoAdapter: JsonAdapter<UserInfo> =
        moshi.adapter(
            UserInfo::class.java,
            emptySet(),
            "userInfo",
        )

    /**
     * Types.newParameterizedType builds the List<RoleTag> type at runtime, since List::class alone
     * carries no element type. The element adapter comes from the same Moshi instance.
     */
    private val roleTagListAdapter: JsonAdapter<List<RoleTag>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoleTag::class.java,
            ),
            emptySet(),
            "roleTag",
        )

    /**
     * Built the same way as roleTagListAdapter, for the roles_detail array of GroupRolesDetail
     * elements.
     */
    private val rolesDetailListAdapter: JsonAdapter<List<GroupRolesDetail>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GroupRolesDetail::class.java,
            ),
            emptySet(),
            "rolesDetail",
        )

    /**
     * Each local starts null, meaning the key has not been seen yet. A key that is present with
     * JSON null is rejected with an exception rather than falling back, while an absent key gets
     * its default at the end. A key repeated in the object overwrites the earlier value, so the
     * last one wins.
     */
    override fun fromJson(reader: JsonReader): HomeCenter {
        var avatar: Avatar? = null
        var backgroundImg: String? = null
        var cardNum: Int? = null
        var collectNum: Int? = null
        var coverImage: CoverImage? = null
        var gender: Int? = null
        var id: Int? = null
        var intimacyValue: Int? = null
        var isCollect: Boolean? = null
        var name: String? = null
        var personality: String? = null
        var point: Int? = null
        var scenario: String? = null
        var type: Int? = null
        var userId: Int? = null
        var userInfo: UserInfo? = null
        var roleTag: List<RoleTag>? = null
        var firstMessage: String? = null
        var description: String? = null
        var rType: Int? = null
        var rolesDetail: List<GroupRolesDetail>? = null
        var chatExample: String? = null
        var status: Int? = null
        // Expects the reader at the start of an object; an array or scalar here makes beginObject
        // throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with options and returns its index, or -1 when the
            // key is not listed. On a match it consumes the name, so the branch reads only the
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull builds an exception naming the Kotlin property, the JSON key
                    // and the reader's path; the throw is what turns an explicit null into an
                    // error instead of a default.
                    avatar =
                        avatarAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "avatar",
                            "avatar",
                            reader
                        )
                }
                1 -> {
                    backgroundImg =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "backgroundImg",
                            "background_img",
                            reader
                        )
                }
                2 -> {
                    cardNum =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "cardNum",
                            "card_num",
                            reader
                        )
                }
                3 -> {
                    collectNum =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "collectNum",
                            "collect_num",
                            reader
                        )
                }
                4 -> {
                    coverImage =
                        coverImageAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "coverImage",
                            "cover_image",
                            reader
                        )
                }
                5 -> {
                    gender =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "gender",
                            "gender",
                            reader
                        )
                }
                6 -> {
                    id =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                }
                7 -> {
                    intimacyValue =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "intimacyValue",
                            "intimacy_value",
                            reader
                        )
                }
                8 -> {
                    isCollect =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isCollect",
                            "is_collect",
                            reader
                        )
                }
                9 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }
                10 -> {
                    personality =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "personality",
                            "personality",
                            reader
                        )
                }
                11 -> {
                    point =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "point",
                            "point",
                            reader
                        )
                }
                12 -> {
                    scenario =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "scenario",
                            "scenario",
                            reader
                        )
                }
                13 -> {
                    type =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                }
                14 -> {
                    userId =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "userId",
                            "user_id",
                            reader
                        )
                }
                15 -> {
                    userInfo =
                        userInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "userInfo",
                            "user_info",
                            reader
                        )
                }
                16 -> {
                    // The JSON key tag_list feeds the property roleTag, so the wire name and the
                    // Kotlin name differ here and in toJson.
                    roleTag =
                        roleTagListAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "roleTag",
                            "tag_list",
                            reader
                        )
                }
                17 -> {
                    firstMessage =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "firstMessage",
                            "first_message",
                            reader
                        )
                }
                18 -> {
                    description =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                }
                19 -> {
                    rType =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "rType",
                            "r_type",
                            reader
                        )
                }
                20 -> {
                    rolesDetail =
                        rolesDetailListAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "rolesDetail",
                            "roles_detail",
                            reader
                        )
                }
                21 -> {
                    chatExample =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "chatExample",
                            "chat_example",
                            reader
                        )
                }
                22 -> {
                    status =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. skipName discards the unmatched key that selectName
                    // left unread, and skipValue then discards its whole value, including any
                    // nested object or array, so the loop resumes at the next key. Unknown keys
                    // are therefore ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // Runs after hasNext reports the closing brace, consuming it so the reader is left
        // positioned after this object.
        reader.endObject()
        // Each ?: fallback repeats the data class default, so a body of {} yields a value equal to
        // HomeCenter(). For example, {"id":7} gives id 7 with every other property at its default.
        return HomeCenter(
            avatar =
                avatar ?: Avatar(),
            backgroundImg =
                backgroundImg ?: "",
            cardNum =
                cardNum ?: 0,
            collectNum =
                collectNum ?: 0,
            coverImage =
                coverImage ?: CoverImage(),
            gender =
                gender ?: 0,
            id =
                id ?: 0,
            intimacyValue =
                intimacyValue ?: 0,
            isCollect =
                isCollect ?: false,
            name =
                name ?: "",
            personality =
                personality ?: "",
            point =
                point ?: 0,
            scenario =
                scenario ?: "",
            type =
                type ?: 0,
            userId =
                userId ?: 0,
            userInfo =
                userInfo ?: UserInfo(),
            roleTag =
                roleTag ?: listOf(),
            firstMessage =
                firstMessage ?: "",
            description =
                description ?: "",
            rType =
                rType ?: 0,
            rolesDetail =
                rolesDetail ?: listOf(),
            chatExample =
                chatExample ?: "",
            status =
                status ?: 0,
        )
    }

    /**
     * Writes every property under its JSON key in the same order as options, using the same
     * adapters as fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value: HomeCenter?,
    ) {
        // Only a non-null value is accepted here; null has to be handled by a nullSafe() wrapper
        // before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No property is skipped for being empty or zero: an empty string is written as "" and an
        // empty list as [], so the output always carries all 23 keys.
        writer.beginObject()
        writer.name("avatar")
        avatarAdapter.toJson(
            writer,
            value.avatar
        )
        writer.name("background_img")
        stringAdapter.toJson(
            writer,
            value.backgroundImg
        )
        writer.name("card_num")
        intAdapter.toJson(
            writer,
            value.cardNum
        )
        writer.name("collect_num")
        intAdapter.toJson(
            writer,
            value.collectNum
        )
        writer.name("cover_image")
        coverImageAdapter.toJson(
            writer,
            value.coverImage
        )
        writer.name("gender")
        intAdapter.toJson(
            writer,
            value.gender
        )
        writer.name("id")
        intAdapter.toJson(
            writer,
            value.id
        )
        writer.name("intimacy_value")
        intAdapter.toJson(
            writer,
            value.intimacyValue
        )
        writer.name("is_collect")
        booleanAdapter.toJson(
            writer,
            value.isCollect
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value.name
        )
        writer.name("personality")
        stringAdapter.toJson(
            writer,
            value.personality
        )
        writer.name("point")
        intAdapter.toJson(
            writer,
            value.point
        )
        writer.name("scenario")
        stringAdapter.toJson(
            writer,
            value.scenario
        )
        writer.name("type")
        intAdapter.toJson(
            writer,
            value.type
        )
        writer.name("user_id")
        intAdapter.toJson(
            writer,
            value.userId
        )
        writer.name("user_info")
        userInfoAdapter.toJson(
            writer,
            value.userInfo
        )
        writer.name("tag_list")
        // roleTag is written under tag_list, the key that option index 16 reads back.
        roleTagListAdapter.toJson(
            writer,
            value.roleTag
        )
        writer.name("first_message")
        stringAdapter.toJson(
            writer,
            value.firstMessage
        )
        writer.name("description")
        stringAdapter.toJson(
            writer,
            value.description
        )
        writer.name("r_type")
        intAdapter.toJson(
            writer,
            value.rType
        )
        writer.name("roles_detail")
        rolesDetailListAdapter.toJson(
            writer,
            value.rolesDetail
        )
        writer.name("chat_example")
        stringAdapter.toJson(
            writer,
            value.chatExample
        )
        writer.name("status")
        intAdapter.toJson(
            writer,
            value.status
        )
        // Closes the object opened by beginObject; each name written above must already have had
        // exactly one value written, or the writer throws.
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(HomeCenter); 32 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("HomeCenter").append(')') }
}
