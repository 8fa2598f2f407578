/*
 * Converts GroupCreate to and from JSON with Moshi, accepting the fourteen keys in any order and
 * skipping unknown ones. fromJson records in a bitmask which keys appeared. When all of them are
 * present it calls the ordinary constructor; otherwise it calls Kotlin's synthetic
 * default-argument constructor with that mask, so absent properties take the defaults declared in
 * GroupCreate. toJson writes every key in a fixed order. The element adapters are fetched from the
 * Moshi instance once, when the adapter is built, and reused on every call.
 */
package com.tellevia.talky.db.group.generate

import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.bean.group.Image
import com.tellevia.talky.bean.group.OpeningGuests
import com.tellevia.talky.bean.group.RelationParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("REDUNDANT_PROJECTION", "unused")
class GroupCreateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupCreate>() {
  @Volatile
  private var constructorRef: Constructor<GroupCreate>? = null

  /**
   * selectName returns a matched key's position in this list, so the order here must match the
   * when branches in fromJson; for example, index 3, background, fills scenario.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "role_group_id",
      "group_name",
      "describe",
      "background",
      "relationship",
      "category",
      "group_avatar",
      "is_public",
      "nsfw",
      "create_type",
      "opening_guests",
      "image_list",
      "roles_detail",
      "create_time",
  )

  /**
   * Shared by groupId, category, nsfw and createType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "groupId")

  /**
   * Shared by groupName, describe, scenario and groupAvatar.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupName")

  /**
   * Built for the parameterized List type, so each element is read and written by the adapter for
   * its element class, and likewise for the other list adapters below.
   */
  private val relationParamsListAdapter: JsonAdapter<List<RelationParams>> = moshi.adapter(Types.newParameterizedType(List::class.java, RelationParams::class.java), emptySet(), "relationship")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPublic")

  private val openingGuestsListAdapter: JsonAdapter<List<OpeningGuests>> = moshi.adapter(Types.newParameterizedType(List::class.java, OpeningGuests::class.java), emptySet(), "openingGuests")

  private val imageListAdapter: JsonAdapter<List<Image>> = moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "imageList")

  private val rolesDetailListAdapter: JsonAdapter<List<GroupRolesDetail>> = moshi.adapter(Types.newParameterizedType(List::class.java, GroupRolesDetail::class.java), emptySet(), "rolesDetail")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createTime")

  override fun toString(): String = "GeneratedJsonAdapter(${"GroupCreate"})"

  /**
   * Reads one JSON object. An explicit JSON null for any known key throws through
   * Util.unexpectedNull, while a key that is absent falls back to the default declared in
   * GroupCreate.
   */
  override fun fromJson(reader: JsonReader): GroupCreate {
    // Primitive-typed locals start at 0, false or 0L rather than null because they are passed
    // unboxed to the reflective constructor even when their key is absent, and null cannot be
    // unboxed; the set mask bit makes the constructor replace these placeholders with the declared
    // defaults.
    var groupId: Int? = 0
    var groupName: String? = null
    var describe: String? = null
    var scenario: String? = null
    var relationship: List<RelationParams>? = null
    var category: Int? = 0
    var groupAvatar: String? = null
    var isPublic: Boolean? = false
    var nsfw: Int? = 0
    var createType: Int? = 0
    var openingGuests: List<OpeningGuests>? = null
    var imageList: List<Image>? = null
    var rolesDetail: List<GroupRolesDetail>? = null
    var createTime: Long? = 0L
    // One bit per property; a cleared bit means the property was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any key not in options.
      when (reader.selectName(options)) {
        0 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "role_group_id", reader)
          // Branch n clears bit n, that is 1 shl n, to mark its key as read; if a key repeats, it
          // is read again and the last value wins.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName", "group_name", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          describe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("describe", "describe", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario", "background", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          relationship = relationParamsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relationship", "relationship", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          groupAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupAvatar", "group_avatar", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic", "is_public", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          nsfw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfw", "nsfw", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          createType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createType", "create_type", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          openingGuests = openingGuestsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingGuests", "opening_guests", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          imageList = imageListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageList", "image_list", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          rolesDetail = rolesDetailListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rolesDetail", "roles_detail", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for any
    // enclosing parser.
    reader.endObject()
    // All fourteen properties were present, so no defaults are needed.
    if (mask0 == -0x4000) {
      // None of the !! assertions can fail here: every bit is cleared, so every branch ran, and
      // each branch throws instead of storing null.
      return GroupCreate(
          groupId = groupId!!,
          groupName = groupName!!,
          describe = describe!!,
          scenario = scenario!!,
          relationship = relationship!!,
          category = category!!,
          groupAvatar = groupAvatar!!,
          isPublic = isPublic!!,
          nsfw = nsfw!!,
          createType = createType!!,
          openingGuests = openingGuests!!,
          imageList = imageList!!,
          rolesDetail = rolesDetail!!,
          createTime = createTime!!,
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<GroupCreate> = this.constructorRef
        ?: GroupCreate::class.java.getDeclaredConstructor(
            Int::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.java,
            String::class.java,
            Boolean::class.java,
            Int::class.java,
            Int::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Long::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // The mask follows the fourteen values, and null fills the marker parameter. A missing string
    // or list local is still null, and the constructor replaces it with the default. For example,
    // with only group_name absent, bit 1 is set and groupName arrives as null, then becomes the
    // empty-string default.
    return localConstructor.newInstance(
        groupId,
        groupName,
        describe,
        scenario,
        relationship,
        category,
        groupAvatar,
        isPublic,
        nsfw,
        createType,
        openingGuests,
        imageList,
        rolesDetail,
        createTime,
        mask0,
        null,
    )
  }

  /**
   * Writes all fourteen keys even when a value equals its default, so the output always carries
   * the full key set that fromJson's fast path expects.
   */
  override fun toJson(writer: JsonWriter, value: GroupCreate?) {
    if (value == null) {
      // A null GroupCreate is rejected rather than written as JSON null; wrapping this adapter
      // with nullSafe() lets null through.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role_group_id")
    intAdapter.toJson(writer, value.groupId)
    writer.name("group_name")
    stringAdapter.toJson(writer, value.groupName)
    writer.name("describe")
    stringAdapter.toJson(writer, value.describe)
    writer.name("background")
    stringAdapter.toJson(writer, value.scenario)
    writer.name("relationship")
    relationParamsListAdapter.toJson(writer, value.relationship)
    writer.name("category")
    intAdapter.toJson(writer, value.category)
    writer.name("group_avatar")
    stringAdapter.toJson(writer, value.groupAvatar)
    writer.name("is_public")
    booleanAdapter.toJson(writer, value.isPublic)
    writer.name("nsfw")
    intAdapter.toJson(writer, value.nsfw)
    writer.name("create_type")
    intAdapter.toJson(writer, value.createType)
    writer.name("opening_guests")
    openingGuestsListAdapter.toJson(writer, value.openingGuests)
    writer.name("image_list")
    imageListAdapter.toJson(writer, value.imageList)
    writer.name("roles_detail")
    rolesDetailListAdapter.toJson(writer, value.rolesDetail)
    writer.name("create_time")
    longAdapter.toJson(writer, value.createTime)
    writer.endObject()
  }
}
