/*
 * Converts GroupProfile objects to and from JSON objects with thirty snake_case keys, using Moshi.
 * fromJson matches each key to its index in options, reads the value with one of five delegate
 * adapters, and clears that field's bit in a mask. When every key was present, fromJson calls the
 * primary constructor. Otherwise it calls the defaults constructor by reflection and caches that
 * constructor in constructorRef. toJson writes the same thirty keys in the same order through the
 * same delegates, so the options order, when branches, mask bits and constructor arguments must
 * stay aligned.
 */
package com.tellevia.talky.db.group

import com.tellevia.talky.bean.Card
import com.tellevia.talky.bean.group.GroupRolesDetail
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate adapters are resolved once, in the constructor, from the given Moshi instance, so
 * reusing one adapter instance avoids repeating those lookups on every call.
 */
class GroupProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupProfile>() {
  /**
   * Each name's position in this list is its branch number in fromJson and its bit position in
   * mask0; inserting a name in the middle would shift every later index and mismatch bits against
   * constructor arguments.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cache_id", "avatar", "group_name",
      "group_avatar", "describe", "cover_image", "create_type", "id", "intimacy_value",
      "can_get_image", "scenario", "name", "card_num", "personality", "point", "gender", "is_collect",
      "collect_num", "background", "background_img", "chat_name", "is_public", "chat_gender",
      "chat_dec", "category", "creator_id", "creator_name", "tag_list", "roles_detail", "card_list")

  /**
   * This single String adapter serves every string property; the name passed is only that of the
   * first such property.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cacheId")

  /**
   * Int::class.java is the primitive int class here, so Moshi supplies its built-in int adapter,
   * which is shared by every Int property.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "createType")

  /**
   * Boolean::class.java is the primitive boolean class, shared by canGetImage and isPublic.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(),
      "canGetImage")

  /**
   * The parameterized List type makes Moshi return its collection adapter, which reads or writes
   * each element through the GroupRolesDetail adapter.
   */
  private val rolesDetailAdapter: JsonAdapter<List<GroupRolesDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GroupRolesDetail::class.java),
      emptySet(), "rolesDetail")

  private val cardsAdapter: JsonAdapter<List<Card>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
      "cards")

  @Volatile
  private var constructorRef: Constructor<GroupProfile>? = null

  /**
   * The capacity of 34 is exactly the length of GeneratedJsonAdapter(GroupProfile), so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GroupProfile").append(')') }

  /**
   * Expects the reader to be positioned at a JSON object; any other token makes beginObject throw
   * before any field is read.
   */
  override fun fromJson(reader: JsonReader): GroupProfile {
    var cacheId: String? = null
    var avatar: String? = null
    var groupName: String? = null
    var groupAvatar: String? = null
    var describe: String? = null
    var coverImage: String? = null
    // Primitive-backed locals start at 0 or false and reference ones at null; for a missing key
    // these are only placeholders, because its still-set mask bit makes the defaults constructor
    // ignore them.
    var createType: Int? = 0
    var id: Int? = 0
    var intimacyValue: Int? = 0
    var canGetImage: Boolean? = false
    var scenario: String? = null
    var name: String? = null
    var cardNum: Int? = 0
    var personality: String? = null
    var point: Int? = 0
    var gender: Int? = 0
    var isCollect: Int? = 0
    var collectNum: Int? = 0
    var background: String? = null
    var backgroundImage: String? = null
    var chatName: String? = null
    var isPublic: Boolean? = false
    var chatGender: Int? = 0
    var chatDec: String? = null
    var category: Int? = 0
    var creatorId: Int? = 0
    var creatorName: String? = null
    var roleTag: String? = null
    var rolesDetail: List<GroupRolesDetail>? = null
    var cards: List<Card>? = null
    // Every bit starts set, meaning "use the default"; reading key i clears bit i, so the set bits
    // left at the end name exactly the absent keys.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for any other name; a key repeated
      // in the input is read again, its later value wins and its bit simply stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value have to be consumed, or the next selectName call would
          // land on the unknown key's value.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for any field throws a JsonDataException naming both the Kotlin
          // property and the JSON key, rather than falling back to the default.
          cacheId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cacheId", "cache_id",
              reader)
          // Example: -1 and 0xfffffffe gives 0xfffffffe, so only bit 0 is cleared, recording that
          // cache_id was read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
              "group_name", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          groupAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupAvatar",
              "group_avatar", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          describe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("describe",
              "describe", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          coverImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImage",
              "cover_image", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          createType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createType",
              "create_type", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // The id key fills bit 7 via mask 0xffffff7f; the pattern continues up to index 29,
          // which clears bit 29.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          intimacyValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intimacyValue",
              "intimacy_value", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          canGetImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canGetImage",
              "can_get_image", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
              "scenario", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          cardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum", "card_num",
              reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          personality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personality",
              "personality", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isCollect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect",
              "is_collect", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          collectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectNum",
              "collect_num", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
              "background", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          backgroundImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundImage",
              "background_img", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          chatName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatName",
              "chat_name", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
              "is_public", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          chatGender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatGender",
              "chat_gender", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          chatDec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatDec",
              "chat_dec", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
              reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          creatorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId",
              "creator_id", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          creatorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorName",
              "creator_name", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          // The tag_list key is read as a single string into roleTag; a JSON array there makes the
          // string adapter throw.
          roleTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleTag", "tag_list",
              reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          // A present but empty array yields an empty list and still clears bit 28; only a JSON
          // null is rejected.
          rolesDetail = rolesDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rolesDetail",
              "roles_detail", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "card_list",
              reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        else -> { }
      }
    }
    // Consumes the closing brace, so the reader is left just after this object for any enclosing
    // adapter.
    reader.endObject()
    // Bits 30 and 31 are never cleared, so mask0 equals 0xc0000000 only when all thirty keys were
    // read and every !! below holds. If only id was absent, bit 7 stays set, mask0 is 0xc0000080
    // and the reflective branch runs.
    if (mask0 == 0xc0000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GroupProfile(
          cacheId = cacheId!!,
          avatar = avatar!!,
          groupName = groupName!!,
          groupAvatar = groupAvatar!!,
          describe = describe!!,
          coverImage = coverImage!!,
          createType = createType!!,
          id = id!!,
          intimacyValue = intimacyValue!!,
          canGetImage = canGetImage!!,
          scenario = scenario!!,
          name = name!!,
          cardNum = cardNum!!,
          personality = personality!!,
          point = point!!,
          gender = gender!!,
          isCollect = isCollect!!,
          collectNum = collectNum!!,
          background = background!!,
          backgroundImage = backgroundImage!!,
          chatName = chatName!!,
          isPublic = isPublic!!,
          chatGender = chatGender!!,
          chatDec = chatDec!!,
          category = category!!,
          creatorId = creatorId!!,
          creatorName = creatorName!!,
          roleTag = roleTag!!,
          rolesDetail = rolesDetail!!,
          cards = cards!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // The constructor is looked up only on the first call that reaches this branch; later calls
      // reuse the cached reference.
      if (localConstructor == null) {
        // The parameter list is the thirty field types in declaration order, then an int for the
        // mask, then the marker class; Boolean::class.java and Integer.TYPE are primitive types,
        // and any mismatch with GroupProfile makes this throw NoSuchMethodException.
        localConstructor = GroupProfile::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean::class.java,
            String::class.java, String::class.java, Integer.TYPE, String::class.java, Integer.TYPE,
            Integer.TYPE, Integer.TYPE, Integer.TYPE, String::class.java, String::class.java,
            String::class.java, Boolean::class.java, Integer.TYPE, String::class.java,
            Integer.TYPE, Integer.TYPE, String::class.java, String::class.java, List::class.java,
            List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Storing after the lookup is harmless even if another thread already stored the same
        // constructor.
        this.constructorRef = localConstructor
      }
      // For each set bit in mask0, the synthetic constructor replaces the placeholder argument
      // with that property's declared default. The trailing null fills the marker parameter, and
      // an exception thrown inside the constructor arrives wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          cacheId, // 0
          avatar, // 1
          groupName, // 2
          groupAvatar, // 3
          describe, // 4
          coverImage, // 5
          createType, // 6
          id, // 7
          intimacyValue, // 8
          canGetImage, // 9
          scenario, // 10
          name, // 11
          cardNum, // 12
          personality, // 13
          point, // 14
          gender, // 15
          isCollect, // 16
          collectNum, // 17
          background, // 18
          backgroundImage, // 19
          chatName, // 20
          isPublic, // 21
          chatGender, // 22
          chatDec, // 23
          category, // 24
          creatorId, // 25
          creatorName, // 26
          roleTag, // 27
          rolesDetail, // 28
          cards, // 29
          mask0, // 30
          null // 31
      )
    }
  }

  /**
   * Every property is written, defaults included, so the output always has all thirty keys, in
   * options order.
   */
  override fun toJson(writer: JsonWriter, value_: GroupProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key names here must match the options list exactly, or a written object would not read back
    // into the same fields.
    writer.beginObject()
    writer.name("cache_id")
    stringAdapter.toJson(writer, value_.cacheId)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("group_name")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("group_avatar")
    stringAdapter.toJson(writer, value_.groupAvatar)
    writer.name("describe")
    stringAdapter.toJson(writer, value_.describe)
    writer.name("cover_image")
    stringAdapter.toJson(writer, value_.coverImage)
    writer.name("create_type")
    intAdapter.toJson(writer, value_.createType)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("intimacy_value")
    intAdapter.toJson(writer, value_.intimacyValue)
    writer.name("can_get_image")
    booleanAdapter.toJson(writer, value_.canGetImage)
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("card_num")
    intAdapter.toJson(writer, value_.cardNum)
    writer.name("personality")
    stringAdapter.toJson(writer, value_.personality)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("is_collect")
    intAdapter.toJson(writer, value_.isCollect)
    writer.name("collect_num")
    intAdapter.toJson(writer, value_.collectNum)
    writer.name("background")
    stringAdapter.toJson(writer, value_.background)
    writer.name("background_img")
    stringAdapter.toJson(writer, value_.backgroundImage)
    writer.name("chat_name")
    stringAdapter.toJson(writer, value_.chatName)
    writer.name("is_public")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("chat_gender")
    intAdapter.toJson(writer, value_.chatGender)
    writer.name("chat_dec")
    stringAdapter.toJson(writer, value_.chatDec)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("creator_id")
    intAdapter.toJson(writer, value_.creatorId)
    writer.name("creator_name")
    stringAdapter.toJson(writer, value_.creatorName)
    writer.name("tag_list")
    // roleTag goes back out under tag_list as a plain string, mirroring how fromJson reads it.
    stringAdapter.toJson(writer, value_.roleTag)
    writer.name("roles_detail")
    rolesDetailAdapter.toJson(writer, value_.rolesDetail)
    writer.name("card_list")
    cardsAdapter.toJson(writer, value_.cards)
    // Closes the object opened above; a delegate that throws midway leaves the writer with the
    // object still open.
    writer.endObject()
  }
}
