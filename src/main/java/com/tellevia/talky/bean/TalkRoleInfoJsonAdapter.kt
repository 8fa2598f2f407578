/*
 * Converts TalkRoleInfo objects to and from JSON objects with Moshi, mapping twenty snake_case
 * keys onto the class's properties. fromJson walks the object once, matches each key by index
 * against a fixed options table, hands each value to a per-type adapter built from the Moshi
 * instance when this adapter is constructed, and clears one mask bit for each property it reads.
 * When all twenty keys were seen, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's defaults constructor by reflection, passing the mask so that absent properties take
 * their declared defaults, and caches that constructor for later calls. toJson always writes all
 * twenty keys in one fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TalkRoleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalkRoleInfo>() {
    /**
     * Holds the defaults constructor once it has been looked up, so the reflection cost is paid
     * only on the first incomplete object. Being volatile, a value written by one thread is seen
     * by the others; two threads racing on the first call only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TalkRoleInfo>? = null

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson: index 0 is "avatar" and index 19 is "chat_model". Reordering this
     * list without also reordering the branches would put values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar", 
        "background_img", 
        "can_get_image", 
        "first_message", 
        "id", 
        "intimacy_value", 
        "collect_num", 
        "is_collect", 
        "name", 
        "personality", 
        "point", 
        "scenario", 
        "chat_name", 
        "chat_gender", 
        "chat_dec", 
        "card_num", 
        "gender", 
        "user_info", 
        "tag_list", 
        "chat_model"
    )

    private val avatarAdapter: JsonAdapter<Avatar> =
        moshi.adapter(Avatar::class.java, emptySet(), "avatar")
    /**
     * One adapter serves every String property (background image, first message, name,
     * personality, scenario, chat name and chat description); the name passed here does not
     * restrict it to background_img.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "backgroundImg")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "canGetImage")
    /**
     * Shared by all ten Int properties, from id through gender.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val userInfoAdapter: JsonAdapter<UserInfo> =
        moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")
    private val roleTagListAdapter: JsonAdapter<List<RoleTag>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, 
                RoleTag::class.java
            ), 
            emptySet(), 
            "roleTag"
        )
    /**
     * Map values must be boxed Integer, because a generic type argument cannot be the primitive
     * int.
     */
    private val chatModelAdapter: JsonAdapter<Map<String, Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Int::class.javaObjectType
            ),
            emptySet(),
            "chatMode"
        )

    override fun fromJson(reader: JsonReader): TalkRoleInfo {
        reader.beginObject()
        
        // Primitive values start at zero so the defaults constructor can always take them
        var avatar: Avatar? = null
        var backgroundImg: String? = null
        var canGetImage: Boolean? = false
        var firstMessage: String? = null
        var id: Int? = 0
        var intimacyValue: Int? = 0
        var collectNum: Int? = 0
        var isCollect: Int? = 0
        var name: String? = null
        var personality: String? = null
        var point: Int? = 0
        var scenario: String? = null
        var chatName: String? = null
        var chatGender: Int? = 0
        var chatDec: String? = null
        var cardNum: Int? = 0
        var gender: Int? = 0
        var userInfo: UserInfo? = null
        var roleTag: List<RoleTag>? = null
        var chatMode: Map<String, Int>? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor default
        var mask0 = -1
        
        // Keys may come in any order. A repeated key overwrites the earlier value, and its bit
        // simply stays cleared.
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a key not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any property except chat_model is rejected with an error
                    // that names both the Kotlin property and the JSON key, rather than being
                    // stored.
                    avatar = avatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    backgroundImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundImg", "background_img", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    canGetImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canGetImage", "can_get_image", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    firstMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMessage", "first_message", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    intimacyValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    collectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectNum", "collect_num", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    isCollect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect", "is_collect", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    personality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personality", "personality", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario", "scenario", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    chatName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatName", "chat_name", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    chatGender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatGender", "chat_gender", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    chatDec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatDec", "chat_dec", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    cardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum", "card_num", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "user_info", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    roleTag = roleTagListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleTag", "tag_list", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    // Unlike every other branch, this one has no null check, so "chat_model": null
                    // is accepted and clears bit 19 like a real map.
                    chatMode = chatModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their whole value, nested objects included,
                    // so that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        // endObject must run before construction, so that the reader is left after the closing
        // brace whichever return path is taken.
        reader.endObject()
        
        // Every property was present in the JSON
        if (mask0 == 0xfff00000.toInt()) {
            // 0xfff00000 has only the low 20 bits clear, so it equals the mask only when all
            // twenty keys were read. Here every non-null assertion holds, because each of those
            // branches either assigned a non-null value or threw.
            return TalkRoleInfo(
                avatar = avatar!!,
                backgroundImg = backgroundImg!!,
                canGetImage = canGetImage!!,
                firstMessage = firstMessage!!,
                id = id!!,
                intimacyValue = intimacyValue!!,
                collectNum = collectNum!!,
                isCollect = isCollect!!,
                name = name!!,
                personality = personality!!,
                point = point!!,
                scenario = scenario!!,
                chatName = chatName!!,
                chatGender = chatGender!!,
                chatDec = chatDec!!,
                cardNum = cardNum!!,
                gender = gender!!,
                userInfo = userInfo!!,
                roleTag = roleTag!!,
                chatMode = chatMode
            )
        }

        // The parameter list is the twenty property types, then one Int mask (twenty properties
        // fit in one 32-bit mask), then the marker type. It must mirror TalkRoleInfo's primary
        // constructor exactly, or the lookup fails.
        val localConstructor: Constructor<TalkRoleInfo> = this.constructorRef
            ?: TalkRoleInfo::class.java.getDeclaredConstructor(
                Avatar::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                UserInfo::class.java,
                List::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in mask0 tell the constructor which arguments to ignore and default. For
        // example, if only "id" was missing, mask0 is 0xfff00010: bit 4 is set, so the 0 passed
        // for id is discarded in favour of TalkRoleInfo's own default. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            avatar,
            backgroundImg,
            canGetImage,
            firstMessage,
            id,
            intimacyValue,
            collectNum,
            isCollect,
            name,
            personality,
            point,
            scenario,
            chatName,
            chatGender,
            chatDec,
            cardNum,
            gender,
            userInfo,
            roleTag,
            chatMode,
            mask0,
            null
        )
    }

    /**
     * Writes the value's properties back under the same JSON keys that fromJson reads, using the
     * same shared adapters, so the output can be read in again.
     */
    override fun toJson(writer: JsonWriter, value: TalkRoleInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        avatarAdapter.toJson(writer, value.avatar)
        writer.name("background_img")
        stringAdapter.toJson(writer, value.backgroundImg)
        writer.name("can_get_image")
        booleanAdapter.toJson(writer, value.canGetImage)
        writer.name("first_message")
        stringAdapter.toJson(writer, value.firstMessage)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value.intimacyValue)
        writer.name("collect_num")
        intAdapter.toJson(writer, value.collectNum)
        writer.name("is_collect")
        intAdapter.toJson(writer, value.isCollect)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("personality")
        stringAdapter.toJson(writer, value.personality)
        writer.name("point")
        intAdapter.toJson(writer, value.point)
        writer.name("scenario")
        stringAdapter.toJson(writer, value.scenario)
        writer.name("chat_name")
        stringAdapter.toJson(writer, value.chatName)
        writer.name("chat_gender")
        intAdapter.toJson(writer, value.chatGender)
        writer.name("chat_dec")
        stringAdapter.toJson(writer, value.chatDec)
        writer.name("card_num")
        intAdapter.toJson(writer, value.cardNum)
        writer.name("gender")
        intAdapter.toJson(writer, value.gender)
        writer.name("user_info")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.name("tag_list")
        roleTagListAdapter.toJson(writer, value.roleTag)
        writer.name("chat_model")
        // chatMode is nullable, so its key is written even when the map is null, and the map
        // adapter receives that null.
        chatModelAdapter.toJson(writer, value.chatMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalkRoleInfo)"
}
