package com.tellevia.talky.db

import com.tellevia.talky.bean.MakeCard
import com.tellevia.talky.bean.ScenarioCreate
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts MakeRobot to and from a JSON object through Moshi, with one shared child adapter per
 * value type. fromJson reads each known name into a local variable and records which fields
 * appeared in the bitmask mask0. It then builds the result either directly or through the
 * reflective constructor that fills in Kotlin defaults.
 */
class MakeRobotJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MakeRobot>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so a new
   * field needs its name here, a matching case with its own mask bit, and a write in toJson.
   * Several JSON names differ from the property names, such as search_tag for keywords and
   * card_list for cards, while statusReply keeps its camelCase spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nick_name", "avatar",
      "gender", "nsfw", "public", "category", "introduction", "search_tag", "description",
      "scenario", "first_message", "chat_example", "card_list", "create_id", "bot_id", "status",
      "statusReply", "hide", "create_time", "scenario_list")

  /**
   * Each adapter is fetched once per adapter instance and reused for every field of its type; for
   * example, intAdapter reads and writes id, gender, category, create_id, bot_id and status.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "nsfw")

  /**
   * List adapters are built from parameterized types so the element type is kept and each element
   * goes through its own adapter.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "keywords")

  private val makeCardListAdapter: JsonAdapter<List<MakeCard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MakeCard::class.java), emptySet(),
      "cards")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createTime")

  private val scenarioListAdapter: JsonAdapter<List<ScenarioCreate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScenarioCreate::class.java),
      emptySet(), "scenarioList")

  @Volatile
  private var constructorRef: Constructor<MakeRobot>? = null

  /**
   * The capacity of 31 equals the length of the result, 21 characters for the prefix with its
   * parenthesis, 9 for MakeRobot and 1 for the closing one.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MakeRobot").append(')') }

  override fun fromJson(reader: JsonReader): MakeRobot {
    // These starting values are placeholders; a field missing from the JSON keeps its mask bit
    // set, so the reflective constructor uses the declared default instead of this value.
    var id: Int? = 0
    var nickName: String? = null
    var avatar: String? = null
    var gender: Int? = 0
    var nsfw: Boolean? = false
    var public: Boolean? = false
    var category: Int? = 0
    var introduction: String? = null
    var keywords: List<String>? = null
    var description: String? = null
    var scenario: String? = null
    var firstMessage: String? = null
    var chatExample: String? = null
    var cards: List<MakeCard>? = null
    var createId: Int? = 0
    var botId: Int? = 0
    var status: Int? = 0
    var statusReply: String? = null
    var hide: Boolean? = false
    var createTime: Long? = 0L
    var scenarioList: List<ScenarioCreate>? = null
    // All 32 bits start set, and reading the field at options index i clears bit i, so bits 0 to
    // 20 track the 21 fields.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matching name in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            // An explicit JSON null is rejected for every field, naming both the property and the
            // JSON key, so each property stays non-null. If a key repeats, the later value
            // overwrites the earlier one and the bit is simply cleared again.
            throw Util.unexpectedNull("id", "id", reader)
          }
          // 0xfffffffe has only bit 0 clear, so this marks id as read; each later case clears the
          // bit of its own index, such as bit 3 through 0xfffffff7 for gender.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nickName = stringAdapter.fromJson(reader)
          if (nickName == null) {
            throw Util.unexpectedNull("nickName", "nick_name", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          avatar = stringAdapter.fromJson(reader)
          if (avatar == null) {
            throw Util.unexpectedNull("avatar", "avatar", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          gender = intAdapter.fromJson(reader)
          if (gender == null) {
            throw Util.unexpectedNull("gender", "gender", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          nsfw = booleanAdapter.fromJson(reader)
          if (nsfw == null) {
            throw Util.unexpectedNull("nsfw", "nsfw", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          public = booleanAdapter.fromJson(reader)
          if (public == null) {
            throw Util.unexpectedNull("public_", "public", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          category = intAdapter.fromJson(reader)
          if (category == null) {
            throw Util.unexpectedNull("category", "category", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          introduction = stringAdapter.fromJson(reader)
          if (introduction == null) {
            throw Util.unexpectedNull("introduction", "introduction", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          keywords = stringListAdapter.fromJson(reader)
          if (keywords == null) {
            throw Util.unexpectedNull("keywords", "search_tag", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          scenario = stringAdapter.fromJson(reader)
          if (scenario == null) {
            throw Util.unexpectedNull("scenario", "scenario", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          firstMessage = stringAdapter.fromJson(reader)
          if (firstMessage == null) {
            throw Util.unexpectedNull("firstMessage", "first_message", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          chatExample = stringAdapter.fromJson(reader)
          if (chatExample == null) {
            throw Util.unexpectedNull("chatExample", "chat_example", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          cards = makeCardListAdapter.fromJson(reader)
          if (cards == null) {
            throw Util.unexpectedNull("cards", "card_list", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          createId = intAdapter.fromJson(reader)
          if (createId == null) {
            throw Util.unexpectedNull("createId", "create_id", reader)
          }
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          botId = intAdapter.fromJson(reader)
          if (botId == null) {
            throw Util.unexpectedNull("botId", "bot_id", reader)
          }
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          statusReply = stringAdapter.fromJson(reader)
          if (statusReply == null) {
            throw Util.unexpectedNull("statusReply", "statusReply", reader)
          }
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          hide = booleanAdapter.fromJson(reader)
          if (hide == null) {
            throw Util.unexpectedNull("hide", "hide", reader)
          }
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          createTime = longAdapter.fromJson(reader)
          if (createTime == null) {
            throw Util.unexpectedNull("createTime", "create_time", reader)
          }
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          scenarioList = scenarioListAdapter.fromJson(reader)
          if (scenarioList == null) {
            throw Util.unexpectedNull("scenarioList", "scenario_list", reader)
          }
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value are dropped, including nested arrays or
          // objects, so reading continues at the next name.
          reader.skipValue()
        }
      }
    }
    // Fails if the object is not closed here, which happens only when the input is malformed.
    reader.endObject()
    // 0xffe00000 has bits 0 to 20 clear and bits 21 to 31 set, which is true only when all 21
    // fields were read. If only hide is missing, bit 18 stays set, mask0 becomes 0xffe40000, and
    // the reflective branch runs instead.
    if (mask0 == 0xffe00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MakeRobot(
          id = id!!,
          nickName = nickName!!,
          avatar = avatar!!,
          gender = gender!!,
          nsfw = nsfw!!,
          `public` = public!!,
          category = category!!,
          introduction = introduction!!,
          keywords = keywords!!,
          description = description!!,
          scenario = scenario!!,
          firstMessage = firstMessage!!,
          chatExample = chatExample!!,
          cards = cards!!,
          createId = createId!!,
          botId = botId!!,
          status = status!!,
          statusReply = statusReply!!,
          hide = hide!!,
          createTime = createTime!!,
          scenarioList = scenarioList!!
      )
    } else {
      // The parameter list must match the primary constructor's types in order, with primitives as
      // Integer.TYPE and the like, followed by an Int mask and the marker type. Together these
      // select the synthetic constructor that Kotlin generates for default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          MakeRobot::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
          String::class.java, Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
          Integer.TYPE, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Integer.TYPE, Integer.TYPE, Integer.TYPE, String::class.java, java.lang.Boolean.TYPE,
          java.lang.Long.TYPE, List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the constructor so that later partial objects skip the reflective lookup.
        this.constructorRef = it
      }
      // mask0 goes in the mask slot, where a set bit makes the constructor use the default for
      // that parameter and ignore the placeholder passed in, and the final null fills the marker
      // slot.
      return localConstructor.newInstance(
          id,
          nickName,
          avatar,
          gender,
          nsfw,
          public,
          category,
          introduction,
          keywords,
          description,
          scenario,
          firstMessage,
          chatExample,
          cards,
          createId,
          botId,
          status,
          statusReply,
          hide,
          createTime,
          scenarioList,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property each time, whatever its value, under the same names and in the same
   * order as options, so the output can be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: MakeRobot?) {
    if (value_ == null) {
      // A null MakeRobot cannot be written by this adapter itself; wrapping it with nullSafe
      // writes a JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written right before its value, because JsonWriter expects every value inside
    // an object to follow a name.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("nick_name")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("nsfw")
    booleanAdapter.toJson(writer, value_.nsfw)
    writer.name("public")
    booleanAdapter.toJson(writer, value_.`public`)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("introduction")
    stringAdapter.toJson(writer, value_.introduction)
    writer.name("search_tag")
    // The keywords property goes out under the key search_tag, matching index 8 in options.
    stringListAdapter.toJson(writer, value_.keywords)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("first_message")
    stringAdapter.toJson(writer, value_.firstMessage)
    writer.name("chat_example")
    stringAdapter.toJson(writer, value_.chatExample)
    writer.name("card_list")
    // The cards property goes out under card_list, and each element is written through the
    // MakeCard adapter.
    makeCardListAdapter.toJson(writer, value_.cards)
    writer.name("create_id")
    intAdapter.toJson(writer, value_.createId)
    writer.name("bot_id")
    intAdapter.toJson(writer, value_.botId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("statusReply")
    stringAdapter.toJson(writer, value_.statusReply)
    writer.name("hide")
    booleanAdapter.toJson(writer, value_.hide)
    writer.name("create_time")
    longAdapter.toJson(writer, value_.createTime)
    writer.name("scenario_list")
    // The last field, scenario_list, matches the highest options index, 20.
    scenarioListAdapter.toJson(writer, value_.scenarioList)
    // Closes the object, which must match the beginObject call above or the writer reports an
    // error.
    writer.endObject()
  }
}
