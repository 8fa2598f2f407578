/*
 * Converts between JSON objects and Collect values for Moshi, reading and writing 27 snake_case
 * keys through delegate adapters that are shared by type. fromJson matches each key by its index
 * in options and parses it with the delegate for its type. It then clears that key's bit in a
 * mask, and it skips unknown keys. When every bit is cleared it calls Collect's primary
 * constructor. Otherwise it finds Collect's defaults constructor by reflection once, caches it in
 * constructorRef and passes it the mask, so absent properties take their declared defaults; toJson
 * writes every property back under the same keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Every delegate adapter is resolved from the given Moshi when the adapter is built, not on each
 * call.
 */
class CollectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Collect>() {
  /**
   * Key order here fixes the index that selectName returns, and both the when branches in fromJson
   * and the mask bit positions follow it; reordering or inserting a key means renumbering all
   * three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "background_img", "card_num", "chat_dec",
      "chat_example", "chat_gender", "chat_name", "collect_num", "cover_image", "gender", "id",
      "intimacy_value", "is_collect", "last_chat_id", "last_reply", "last_reply_time",
      "last_reply_time_int", "name", "personality", "point", "scenario", "tag_list", "type", "u_time",
      "unread_num", "user_id", "user_info")

  private val avatarAdapter: JsonAdapter<Avatar> = moshi.adapter(Avatar::class.java, emptySet(),
      "avatar")

  /**
   * This one adapter serves every String property, not only the one named in the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImg")

  /**
   * Shared by every Int property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cardNum")

  private val coverImageAdapter: JsonAdapter<CoverImage> = moshi.adapter(CoverImage::class.java,
      emptySet(), "coverImage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCollect")

  /**
   * Looked up for the parameterized type List<RoleTag>, so each list element goes through
   * RoleTag's adapter.
   */
  private val listOfRoleTagAdapter: JsonAdapter<List<RoleTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoleTag::class.java), emptySet(),
      "tagList")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  @Volatile
  private var constructorRef: Constructor<Collect>? = null

  /**
   * Capacity 29 is the exact length of the built string, GeneratedJsonAdapter(Collect).
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Collect").append(')')
  }

  /**
   * A JSON null under any listed key throws through unexpectedNull, naming both the Kotlin and the
   * JSON name. A repeated key overwrites the earlier value, and its bit is already cleared.
   */
  override fun fromJson(reader: JsonReader): Collect {
    var avatar: Avatar? = null
    var backgroundImg: String? = null
    // Primitive-typed locals start at 0 or false rather than null because newInstance must unbox
    // them into the defaults constructor's primitive parameters; where a bit is still set, the
    // constructor ignores the value passed.
    var cardNum: Int? = 0
    var chatDec: String? = null
    var chatExample: String? = null
    var chatGender: Int? = 0
    var chatName: String? = null
    var collectNum: Int? = 0
    var coverImage: CoverImage? = null
    var gender: Int? = 0
    var id: Int? = 0
    var intimacyValue: Int? = 0
    var isCollect: Boolean? = false
    var lastChatId: Int? = 0
    var lastReply: String? = null
    var lastReplyTime: String? = null
    var lastReplyTimeInt: Int? = 0
    var name: String? = null
    var personality: String? = null
    var point: Int? = 0
    var scenario: String? = null
    var tagList: List<RoleTag>? = null
    var type: Int? = 0
    var uTime: String? = null
    var unreadNum: Int? = 0
    var userId: Int? = 0
    var userInfo: UserInfo? = null
    // Bit n belongs to the key at options index n. Starting from -1 (all ones), each read clears
    // one bit, so bits 27 to 31 stay set whatever the input.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          avatar =
              avatarAdapter.fromJson(reader) ?: throw
              unexpectedNull("avatar", "avatar", reader)
          // 0x00000001.inv() has every bit set except bit 0, so the and clears only avatar's bit.
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          backgroundImg =
              stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("backgroundImg", "background_img", reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          cardNum =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("cardNum", "card_num", reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          chatDec =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("chatDec", "chat_dec", reader)
          mask0 = mask0 and (0x00000008.inv())
        }
        4 -> {
          chatExample =
              stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("chatExample", "chat_example", reader)
          mask0 = mask0 and (0x00000010.inv())
        }
        5 -> {
          chatGender =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("chatGender", "chat_gender",
                  reader)
          mask0 = mask0 and (0x00000020.inv())
        }
        6 -> {
          chatName =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("chatName", "chat_name", reader)
          mask0 = mask0 and (0x00000040.inv())
        }
        7 -> {
          collectNum =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("collectNum", "collect_num",
                  reader)
          mask0 = mask0 and (0x00000080.inv())
        }
        8 -> {
          coverImage =
              coverImageAdapter.fromJson(reader) ?: throw unexpectedNull("coverImage", "cover_image",
                  reader)
          mask0 = mask0 and (0x00000100.inv())
        }
        9 -> {
          gender =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("gender", "gender", reader)
          mask0 = mask0 and (0x00000200.inv())
        }
        10 -> {
          id =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask0 = mask0 and (0x00000400.inv())
        }
        11 -> {
          intimacyValue =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("intimacyValue", "intimacy_value",
                  reader)
          mask0 = mask0 and (0x00000800.inv())
        }
        12 -> {
          isCollect =
              booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isCollect", "is_collect",
                  reader)
          mask0 = mask0 and (0x00001000.inv())
        }
        13 -> {
          lastChatId =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("lastChatId", "last_chat_id",
                  reader)
          mask0 = mask0 and (0x00002000.inv())
        }
        14 -> {
          lastReply =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastReply", "last_reply", reader)
          mask0 = mask0 and (0x00004000.inv())
        }
        15 -> {
          lastReplyTime =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastReplyTime",
                  "last_reply_time", reader)
          mask0 = mask0 and (0x00008000.inv())
        }
        16 -> {
          // The JSON key last_reply_time_int fills the constructor parameter replyTime, so errors
          // report replyTime.
          lastReplyTimeInt =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("replyTime",
                  "last_reply_time_int", reader)
          mask0 = mask0 and (0x00010000.inv())
        }
        17 -> {
          name =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          mask0 = mask0 and (0x00020000.inv())
        }
        18 -> {
          personality =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("personality", "personality",
                  reader)
          mask0 = mask0 and (0x00040000.inv())
        }
        19 -> {
          point =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("point", "point", reader)
          mask0 = mask0 and (0x00080000.inv())
        }
        20 -> {
          scenario =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("scenario", "scenario", reader)
          mask0 = mask0 and (0x00100000.inv())
        }
        21 -> {
          tagList =
              listOfRoleTagAdapter.fromJson(reader) ?: throw unexpectedNull("tagList", "tag_list",
                  reader)
          mask0 = mask0 and (0x00200000.inv())
        }
        22 -> {
          type =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
          mask0 = mask0 and (0x00400000.inv())
        }
        23 -> {
          uTime =
              stringAdapter.fromJson(reader) ?: throw unexpectedNull("uTime", "u_time", reader)
          mask0 = mask0 and (0x00800000.inv())
        }
        24 -> {
          unreadNum =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("unreadNum", "unread_num", reader)
          mask0 = mask0 and (0x01000000.inv())
        }
        25 -> {
          userId =
              intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
          mask0 = mask0 and (0x02000000.inv())
        }
        26 -> {
          userInfo =
              userInfoAdapter.fromJson(reader) ?: throw unexpectedNull("userInfo", "user_info",
                  reader)
          mask0 = mask0 and (0x04000000.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched name before skipValue consumes its value, which keeps
          // the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read: call the primary constructor directly.
    if (mask0 == 0xf8000000.toInt()) {
      // 0xf8000000 is all ones with bits 0 to 26 cleared, reached only when all 27 keys appeared;
      // the casts cannot fail then, since every local was assigned a non-null value.
      return Collect(
          avatar = avatar as Avatar,
          backgroundImg = backgroundImg as String,
          cardNum = cardNum as Int,
          chatDec = chatDec as String,
          chatExample = chatExample as String,
          chatGender = chatGender as Int,
          chatName = chatName as String,
          collectNum = collectNum as Int,
          coverImage = coverImage as CoverImage,
          gender = gender as Int,
          id = id as Int,
          intimacyValue = intimacyValue as Int,
          isCollect = isCollect as Boolean,
          lastChatId = lastChatId as Int,
          lastReply = lastReply as String,
          lastReplyTime = lastReplyTime as String,
          replyTime = lastReplyTimeInt as Int,
          name = name as String,
          personality = personality as String,
          point = point as Int,
          scenario = scenario as String,
          tagList = tagList as List<RoleTag>,
          type = type as Int,
          uTime = uTime as String,
          unreadNum = unreadNum as Int,
          userId = userId as Int,
          userInfo = userInfo as UserInfo
      )
    }
    // Some properties are missing: the synthetic constructor fills in their defaults from the mask.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Collect> = this.constructorRef ?:
        Collect::class.java.getDeclaredConstructor(Avatar::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, CoverImage::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, UserInfo::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        // Later calls reuse the cached constructor instead of repeating the reflective lookup.
        this@CollectJsonAdapter.constructorRef = this
    }
    // Arguments follow Collect's parameter order, then mask0, then null for the marker parameter,
    // matching the type list in the lookup above. For example, a payload lacking only id leaves
    // mask0 = 0xF8000400, so the constructor uses id's default and ignores the 0 passed for it.
    // One Int mask suffices because there are fewer than 32 properties.
    return localConstructor.newInstance(
        avatar,
        backgroundImg,
        cardNum,
        chatDec,
        chatExample,
        chatGender,
        chatName,
        collectNum,
        coverImage,
        gender,
        id,
        intimacyValue,
        isCollect,
        lastChatId,
        lastReply,
        lastReplyTime,
        lastReplyTimeInt,
        name,
        personality,
        point,
        scenario,
        tagList,
        type,
        uTime,
        unreadNum,
        userId,
        userInfo,
        mask0,
        null
    )
  }

  /**
   * Writes every key in options order whether or not a value equals its default, so the output
   * always holds all 27 keys.
   */
  override fun toJson(writer: JsonWriter, value: Collect?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    avatarAdapter.toJson(writer, value.avatar)

    writer.name("background_img")
    stringAdapter.toJson(writer, value.backgroundImg)

    writer.name("card_num")
    intAdapter.toJson(writer, value.cardNum)

    writer.name("chat_dec")
    stringAdapter.toJson(writer, value.chatDec)

    writer.name("chat_example")
    stringAdapter.toJson(writer, value.chatExample)

    writer.name("chat_gender")
    intAdapter.toJson(writer, value.chatGender)

    writer.name("chat_name")
    stringAdapter.toJson(writer, value.chatName)

    writer.name("collect_num")
    intAdapter.toJson(writer, value.collectNum)

    writer.name("cover_image")
    coverImageAdapter.toJson(writer, value.coverImage)

    writer.name("gender")
    intAdapter.toJson(writer, value.gender)

    writer.name("id")
    intAdapter.toJson(writer, value.id)

    writer.name("intimacy_value")
    intAdapter.toJson(writer, value.intimacyValue)

    writer.name("is_collect")
    booleanAdapter.toJson(writer, value.isCollect)

    writer.name("last_chat_id")
    intAdapter.toJson(writer, value.lastChatId)

    writer.name("last_reply")
    stringAdapter.toJson(writer, value.lastReply)

    writer.name("last_reply_time")
    stringAdapter.toJson(writer, value.lastReplyTime)

    writer.name("last_reply_time_int")
    // The Kotlin property replyTime is written under last_reply_time_int, mirroring fromJson.
    intAdapter.toJson(writer, value.replyTime)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("personality")
    stringAdapter.toJson(writer, value.personality)

    writer.name("point")
    intAdapter.toJson(writer, value.point)

    writer.name("scenario")
    stringAdapter.toJson(writer, value.scenario)

    writer.name("tag_list")
    listOfRoleTagAdapter.toJson(writer, value.tagList)

    writer.name("type")
    intAdapter.toJson(writer, value.type)

    writer.name("u_time")
    stringAdapter.toJson(writer, value.uTime)

    writer.name("unread_num")
    intAdapter.toJson(writer, value.unreadNum)

    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)

    writer.name("user_info")
    userInfoAdapter.toJson(writer, value.userInfo)

    writer.endObject()
  }
}
