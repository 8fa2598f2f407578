/*
 * Converts `BotInfo` objects to and from JSON objects with sixteen snake_case keys, using Moshi
 * adapters for the nested types. `fromJson` reads the keys in any order and records in a bit mask
 * which ones it found. It builds the result directly when all sixteen are present. Otherwise it
 * goes through `BotInfo`'s defaults constructor, so absent keys keep their Kotlin defaults.
 * `toJson` always writes all sixteen keys in a fixed order. The constructor lookup is cached in a
 * volatile field shared by every call on this adapter instance.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BotInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BotInfo>() {
    /**
     * The position of each name here is the index `selectName` returns, the `when` branch that
     * handles it and the mask bit it clears, so reordering this list means renumbering all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "background_img", "avatar", "card_num", "all_card_num", "id", "intimacy_value",
      "collect_num", "is_collect", "name", "personality", "point", "gender", "user_info",
      "unlock_card_num", "unlock_all_need_point", "tag_list"
      )
    
    /**
     * One String adapter serves `background_img`, `name` and `personality`; the last argument only
     * names a field for Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "backgroundImg")
    
    private val avatarAdapter: JsonAdapter<Avatar> = moshi.adapter<Avatar>(Avatar::class.java,
        emptySet(), "avatar")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "cardNum")
    
    private val userInfoAdapter: JsonAdapter<UserInfo> =
        moshi.adapter<UserInfo>(UserInfo::class.java, emptySet(), "userInfo")
    
    /**
     * A parameterized `List<RoleTag>` type is needed here, because a plain `List::class.java`
     * would not tell Moshi the element type of `tag_list`.
     */
    private val roleTagAdapter: JsonAdapter<List<RoleTag>> =
        moshi.adapter<List<RoleTag>>(Types.newParameterizedType(List::class.java,
            RoleTag::class.java), emptySet(), "roleTag")
    
    /**
     * Looked up lazily on the first incomplete object and then reused; concurrent first calls may
     * each look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BotInfo>? = null
    
    /**
     * The capacity 29 is exactly the length of "GeneratedJsonAdapter(BotInfo)" (21 + 7 + 1).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("BotInfo").append(')')
    }
    
    override fun fromJson(reader: JsonReader): BotInfo {
        var backgroundImg: String? = null
        var avatar: Avatar? = null
        // Int locals start at 0 rather than null so that the defaults constructor never receives
        // null for a primitive int slot; when the key is absent, that value is ignored because its
        // mask bit is still set.
        var cardNum: Int? = 0
        var allCardNum: Int? = 0
        var id: Int? = 0
        var intimacyValue: Int? = 0
        var collectNum: Int? = 0
        var isCollect: Int? = 0
        var name: String? = null
        var personality: String? = null
        var point: Int? = 0
        var gender: Int? = 0
        var userInfo: UserInfo? = null
        var unlockCardNum: Int? = 0
        var unlockAllNeedPoint: Int? = 0
        var roleTag: List<RoleTag>? = null
        // All bits start set; each key that is read clears its own bit, so after the loop a set
        // bit in the low 16 means "not in the JSON, use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns -1 for any key not in `options`.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be consumed to keep the reader positioned at the next key.
                    reader.skipValue()
                }
                
                0 -> {
                    // An explicit JSON null is rejected with a data exception naming both the
                    // property and the JSON key. A repeated key simply overwrites the earlier
                    // value, and its bit is already clear.
                    backgroundImg = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("backgroundImg", "background_img", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                
                1 -> {
                    avatar = avatarAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                
                2 -> {
                    cardNum = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cardNum", "card_num", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                
                3 -> {
                    allCardNum = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allCardNum", "all_card_num", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                
                4 -> {
                    id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                
                5 -> {
                    intimacyValue = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                
                6 -> {
                    collectNum = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("collectNum", "collect_num", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                
                7 -> {
                    isCollect = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isCollect", "is_collect", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                
                8 -> {
                    name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                
                9 -> {
                    personality = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("personality", "personality", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                
                10 -> {
                    point = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                
                11 -> {
                    gender = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gender", "gender", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                
                12 -> {
                    userInfo = userInfoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userInfo", "user_info", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                
                13 -> {
                    unlockCardNum = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("unlockCardNum", "unlock_card_num", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                
                14 -> {
                    unlockAllNeedPoint = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("unlockAllNeedPoint", "unlock_all_need_point",
                            reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                
                15 -> {
                    roleTag = roleTagAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("roleTag", "tag_list", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
            }
        }
        reader.endObject()
        // All sixteen keys read means the low 16 bits are clear: -1 with bits 0x0001 to 0x8000
        // cleared equals 0xFFFF0000.
        if (mask0 == 0xffff0000.toInt()) {
            // All parameters present, we can call the primary constructor directly
            return BotInfo(
                backgroundImg = backgroundImg!!,
                avatar = avatar!!,
                cardNum = cardNum!!,
                allCardNum = allCardNum!!,
                id = id!!,
                intimacyValue = intimacyValue!!,
                collectNum = collectNum!!,
                isCollect = isCollect!!,
                name = name!!,
                personality = personality!!,
                point = point!!,
                gender = gender!!,
                userInfo = userInfo!!,
                unlockCardNum = unlockCardNum!!,
                unlockAllNeedPoint = unlockAllNeedPoint!!,
                roleTag = roleTag!!
            )
        } else {
            // Some parameters are missing: call the synthetic defaults constructor, which
            // fills them in from the bit mask
            val localConstructor = constructorRef ?:
                BotInfo::class.java.getDeclaredConstructor(String::class.java,
                    Avatar::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    UserInfo::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The mask is passed as the extra int argument and null fills the marker slot. For
            // example, JSON with only "id" and "name" gives mask 0xFFFFFEEF, so every field except
            // bits 0x10 and 0x100 takes its default.
            return localConstructor.newInstance(
                backgroundImg,
                avatar,
                cardNum,
                allCardNum,
                id,
                intimacyValue,
                collectNum,
                isCollect,
                name,
                personality,
                point,
                gender,
                userInfo,
                unlockCardNum,
                unlockAllNeedPoint,
                roleTag,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: BotInfo?): Unit {
        if (value_ == null) {
            // Null has no object form here; callers wanting null written must wrap this adapter
            // with `nullSafe()`.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even when it equals its default, so the output always carries
        // all sixteen keys.
        writer.beginObject()
        writer.name("background_img")
        stringAdapter.toJson(writer, value_.backgroundImg)
        writer.name("avatar")
        avatarAdapter.toJson(writer, value_.avatar)
        writer.name("card_num")
        intAdapter.toJson(writer, value_.cardNum)
        writer.name("all_card_num")
        intAdapter.toJson(writer, value_.allCardNum)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value_.intimacyValue)
        writer.name("collect_num")
        intAdapter.toJson(writer, value_.collectNum)
        writer.name("is_collect")
        intAdapter.toJson(writer, value_.isCollect)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("personality")
        stringAdapter.toJson(writer, value_.personality)
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("user_info")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("unlock_card_num")
        intAdapter.toJson(writer, value_.unlockCardNum)
        writer.name("unlock_all_need_point")
        intAdapter.toJson(writer, value_.unlockAllNeedPoint)
        writer.name("tag_list")
        roleTagAdapter.toJson(writer, value_.roleTag)
        writer.endObject()
    }
}
