/*
 * Converts Scenario to and from a JSON object with eight snake_case keys. fromJson accepts keys in
 * any order, skips unknown ones, and clears one mask bit for each key it reads. The mask then
 * chooses between the ordinary constructor, when all eight were present, and a cached reflective
 * constructor that fills absent properties with the defaults declared on Scenario. toJson writes
 * every property in declaration order, whatever its value.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ScenarioJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Scenario>() {
  /**
   * Each key's index here is its branch number in fromJson, and bit 1 shl index is cleared for it,
   * so a reorder must update both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_message", "id",
      "is_unlock", "point", "role_id", "scenario", "sort", "type")

  /**
   * One string adapter and one int adapter serve every property of that type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstMessage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isUnlock")

  @Volatile
  private var constructorRef: Constructor<Scenario>? = null

  @Suppress("NAME_SHADOWING")
  public override fun fromJson(reader: JsonReader): Scenario {
    // Nullable locals let the string fields start unset; a read never leaves them null because a
    // JSON null throws.
    var firstMessage: String? = null
    var id: Int? = 0
    var isUnlock: Boolean? = false
    var point: Int? = 0
    var roleId: String? = null
    var scenario: String? = null
    var sort: Int? = 0
    var type: Int? = 0
    // A bit stays set for each property absent from the JSON, so its default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the JSON is read again and its later value wins; clearing the same bit
      // twice changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          firstMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMessage",
              "first_message", reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          isUnlock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUnlock",
              "is_unlock", reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
              reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          roleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId",
              "role_id", reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
              "scenario", reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is 0xFFFFFF00, with all eight bits cleared. If only first_message and id arrive, the
    // mask is -4 and the reflective path gives isUnlock false, roleId an empty string, and so on.
    if (mask0 == -256) {
      return Scenario(
          firstMessage = firstMessage as String,
          id = id as Int,
          isUnlock = isUnlock as Boolean,
          point = point as Int,
          roleId = roleId as String,
          scenario = scenario as String,
          sort = sort as Int,
          type = type as Int,
      )
    }
    // Argument types follow the defaults constructor: the eight properties, one int mask, then the
    // marker, passed as null below.
    val localConstructor: Constructor<Scenario> = this.constructorRef
        ?: Scenario::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
            Boolean::class.java, Int::class.java, String::class.java, String::class.java,
            Int::class.java, Int::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(firstMessage, id, isUnlock, point, roleId, scenario, sort,
        type, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Scenario?) {
    // Null input is rejected here; Moshi's nullSafe wrapper writes a JSON null before this adapter
    // is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_message")
    stringAdapter.toJson(writer, value_.firstMessage)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_unlock")
    booleanAdapter.toJson(writer, value_.isUnlock)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("role_id")
    stringAdapter.toJson(writer, value_.roleId)
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Scenario").append(')')
  }
}
