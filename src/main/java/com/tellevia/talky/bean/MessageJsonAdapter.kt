/*
 * Converts Message objects to and from JSON objects with Moshi, mapping each snake_case JSON key
 * to one constructor argument. fromJson accepts the keys in any order. It looks each one up in the
 * options table and decodes its value with a delegate adapter built once in the constructor. It
 * also records in a bit mask which keys it has seen. When every key was seen it calls the Message
 * constructor directly; otherwise it calls, by reflection, the constructor that takes the mask, so
 * the defaults declared by Message fill in the missing arguments. toJson writes all 27 keys back
 * in one fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
  /**
   * The position of each name here is the index that selectName returns and also the bit number
   * used in mask0, so adding, removing or reordering a name requires changing the matching when
   * branch, its mask constant and the final mask check.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "background_img", "card_num", "chat_dec", "chat_example", "chat_gender", "chat_name", "collect_num", "cover_image", "gender", "id", "intimacy_value", "is_collect", "last_chat_id", "last_reply", "last_reply_time", "last_reply_time_int", "name", "personality", "point", "scenario", "tag_list", "type", "u_time", "unread_num", "user_id", "user_info")

  private val avatarAdapter: JsonAdapter<Avatar> = moshi.adapter(Avatar::class.java, emptySet(),
      "avatar")

  /**
   * One String adapter serves all ten string fields, since they share the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImg")

  /**
   * Resolved for the primitive int type and shared by all twelve Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "cardNum")

  private val coverImageAdapter: JsonAdapter<CoverImage> = moshi.adapter(CoverImage::class.java,
      emptySet(), "coverImage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCollect")

  /**
   * Resolves the adapter for List<RoleTag> as a parameterized type, so each array element is
   * decoded by whatever RoleTag adapter Moshi finds.
   */
  private val tagListAdapter: JsonAdapter<List<RoleTag>> = moshi.adapter(Types.newParameterizedType(List::class.java, RoleTag::class.java), emptySet(), "tagList")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  @Volatile
  private var cachedConstructor: Constructor<Message>? = null
/**
 * Reads one JSON object into a Message; a missing key leaves that argument to its default, while a
 * key present with JSON null throws the JsonDataException built by Util.unexpectedNull.
 */
public override fun fromJson(reader: JsonReader): Message {
    var avatar: Avatar? = null
    var backgroundImg: String? = null
    // Int and Boolean locals start at 0 or false rather than null because the reflective path
    // passes every local into primitive parameters, where null would fail; the constructor ignores
    // these placeholders for any argument whose mask bit is still set.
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
    // All 32 bits start set; the branch for option index i clears bit i, so any bit still set
    // afterwards marks a key that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed, name and value together, so the loop stays aligned on the
          // next name.
          reader.skipValue()
        }
        0 -> {
          avatar = this.avatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
              "avatar", reader)

          // Clears bit 0; the later constants follow the same pattern, for example index 10 (id)
          // clears bit 10 with 0xFFFFFBFF.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          backgroundImg = this.stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("backgroundImg", "background_img", reader)

          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          cardNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum",
              "card_num", reader)

          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          chatDec = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatDec",
              "chat_dec", reader)

          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          chatExample = this.stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("chatExample", "chat_example", reader)

          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          chatGender = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatGender",
                  "chat_gender", reader)

          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          chatName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatName",
                  "chat_name", reader)

          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          collectNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectNum",
                  "collect_num", reader)

          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          coverImage = this.coverImageAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("coverImage", "cover_image", reader)

          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          gender = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
              "gender", reader)

          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          intimacyValue = this.intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)

          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          isCollect = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCollect", "is_collect", reader)

          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> {
          lastChatId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChatId",
              "last_chat_id", reader)

          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }
        14 -> {
          lastReply = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReply",
              "last_reply", reader)

          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }
        15 -> {
          lastReplyTime = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastReplyTime", "last_reply_time", reader)

          mask0 = mask0 and 0xFFFF7FFF.toInt()
        }
        16 -> {
          lastReplyTimeInt = this.intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("replyTime", "last_reply_time_int", reader)

          mask0 = mask0 and 0xFFFEFFFF.toInt()
        }
        17 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)

          mask0 = mask0 and 0xFFFDFFFF.toInt()
        }
        18 -> {
          personality = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("personality", "personality", reader)

          mask0 = mask0 and 0xFFFBFFFF.toInt()
        }
        19 -> {
          point = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
              reader)

          mask0 = mask0 and 0xFFF7FFFF.toInt()
        }
        20 -> {
          scenario = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
              "scenario", reader)

          mask0 = mask0 and 0xFFEFFFFF.toInt()
        }
        21 -> {
          tagList = this.tagListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagList",
              "tag_list", reader)

          mask0 = mask0 and 0xFFDFFFFF.toInt()
        }
        22 -> {
          type = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)

          mask0 = mask0 and 0xFFBFFFFF.toInt()
        }
        23 -> {
          uTime = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uTime", "u_time",
              reader)

          mask0 = mask0 and 0xFF7FFFFF.toInt()
        }
        24 -> {
          unreadNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadNum",
              "unread_num", reader)

          mask0 = mask0 and 0xFEFFFFFF.toInt()
        }
        25 -> {
          userId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)

          mask0 = mask0 and 0xFDFFFFFF.toInt()
        }
        26 -> {
          userInfo = this.userInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userInfo", "user_info", reader)

          // A key that appears twice is decoded twice; the later value replaces the earlier one,
          // and the bit stays cleared.
          mask0 = mask0 and 0xFBFFFFFF.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only bits 0 to 26 belong to the 27 keys, so seeing all of them leaves exactly the upper five
    // bits set, 0xF8000000, and none of the non-null assertions below can fail.
    if (mask0 == 0xF8000000.toInt()) {
      return Message(avatar!!, backgroundImg!!, cardNum!!, chatDec!!, chatExample!!,
          chatGender!!, chatName!!, collectNum!!, coverImage!!, gender!!, id!!, intimacyValue!!,
          isCollect!!, lastChatId!!, lastReply!!, lastReplyTime!!, lastReplyTimeInt!!, name!!,
          personality!!, point!!, scenario!!, tagList!!, type!!, uTime!!, unreadNum!!, userId!!,
          userInfo!!)
    } else {
      // Any missing key leads here; for example, JSON lacking only avatar leaves mask0 at
      // 0xF8000001, so avatar is passed as null and the constructor substitutes its default.
      val localConstructor: Constructor<Message>? = this.cachedConstructor
      // The parameter types must match Message's 27 properties in declaration order, followed by
      // the int mask and the marker type, or getDeclaredConstructor throws NoSuchMethodException.
      val constructor: Constructor<Message> = localConstructor ?:
          Message::class.java.getDeclaredConstructor(Avatar::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, CoverImage::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, UserInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // mask0 tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      return constructor.newInstance(avatar, backgroundImg, cardNum, chatDec, chatExample,
          chatGender, chatName, collectNum, coverImage, gender, id, intimacyValue, isCollect,
          lastChatId, lastReply, lastReplyTime, lastReplyTimeInt, name, personality, point, scenario,
          tagList, type, uTime, unreadNum, userId, userInfo, mask0, null)
    }
  }

  /**
   * Rejects a null Message instead of writing JSON null; a caller that wants JSON null must wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Message?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under its snake_case key, in the same order as options, and none
    // is skipped, so the output always holds all 27 keys.
    writer.beginObject()
    writer.name("avatar")
    this.avatarAdapter.toJson(writer, value_.avatar)
    writer.name("background_img")
    this.stringAdapter.toJson(writer, value_.backgroundImg)
    writer.name("card_num")
    this.intAdapter.toJson(writer, value_.cardNum)
    writer.name("chat_dec")
    this.stringAdapter.toJson(writer, value_.chatDec)
    writer.name("chat_example")
    this.stringAdapter.toJson(writer, value_.chatExample)
    writer.name("chat_gender")
    this.intAdapter.toJson(writer, value_.chatGender)
    writer.name("chat_name")
    this.stringAdapter.toJson(writer, value_.chatName)
    writer.name("collect_num")
    this.intAdapter.toJson(writer, value_.collectNum)
    writer.name("cover_image")
    this.coverImageAdapter.toJson(writer, value_.coverImage)
    writer.name("gender")
    this.intAdapter.toJson(writer, value_.gender)
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("intimacy_value")
    this.intAdapter.toJson(writer, value_.intimacyValue)
    writer.name("is_collect")
    this.booleanAdapter.toJson(writer, value_.isCollect)
    writer.name("last_chat_id")
    this.intAdapter.toJson(writer, value_.lastChatId)
    writer.name("last_reply")
    this.stringAdapter.toJson(writer, value_.lastReply)
    writer.name("last_reply_time")
    this.stringAdapter.toJson(writer, value_.lastReplyTime)
    writer.name("last_reply_time_int")
    this.intAdapter.toJson(writer, value_.replyTime)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("personality")
    this.stringAdapter.toJson(writer, value_.personality)
    writer.name("point")
    this.intAdapter.toJson(writer, value_.point)
    writer.name("scenario")
    this.stringAdapter.toJson(writer, value_.scenario)
    writer.name("tag_list")
    this.tagListAdapter.toJson(writer, value_.tagList)
    writer.name("type")
    this.intAdapter.toJson(writer, value_.type)
    writer.name("u_time")
    this.stringAdapter.toJson(writer, value_.uTime)
    writer.name("unread_num")
    this.intAdapter.toJson(writer, value_.unreadNum)
    writer.name("user_id")
    this.intAdapter.toJson(writer, value_.userId)
    writer.name("user_info")
    this.userInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }

  /**
   * Returns a fixed label that names the adapted type.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(Message)"
}
