/*
 * Converts ScenarioCreate to and from a JSON object keyed scenario_id, first_message, scenario and
 * sort. fromJson reads keys in any order and records which were present in a bitmask. When all
 * four were present it uses the plain constructor; otherwise it uses the cached reflective
 * defaults constructor, so absent properties take the class defaults. toJson always writes all
 * four keys in a fixed order.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ScenarioCreateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScenarioCreate>() {
  /**
   * selectName returns the index of a key in this list, so these positions must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scenario_id", "first_message",
      "scenario", "sort")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "scenarioId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstMessage")

  @Volatile
  private var constructorRef: Constructor<ScenarioCreate>? = null

  @Suppress("NAME_SHADOWING")
  public override fun fromJson(reader: JsonReader): ScenarioCreate {
    // These starting values are placeholders; when a key is missing its bit stays set and the
    // defaults constructor ignores the value passed for that slot.
    var scenarioId: Int? = 0
    var firstMessage: String? = null
    var scenario: String? = null
    var sort: Int? = 0
    // A bit stays set for each property absent from the JSON, so its default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property throws instead of falling back to the default.
          scenarioId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenarioId",
              "scenario_id", reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          firstMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMessage",
              "first_message", reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
              "scenario", reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, meaning every key was seen. For example, JSON
    // lacking sort leaves the mask at -8 and goes to the constructor below, where sort becomes 1,
    // not the 0 held here.
    if (mask0 == -16) {
      return ScenarioCreate(
          scenarioId = scenarioId as Int,
          firstMessage = firstMessage as String,
          scenario = scenario as String,
          sort = sort as Int,
      )
    }
    // The defaults constructor takes the four values, the mask and a marker argument passed as
    // null; it is looked up once and then reused from constructorRef.
    val localConstructor: Constructor<ScenarioCreate> = this.constructorRef
        ?: ScenarioCreate::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
            String::class.java, Int::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(scenarioId, firstMessage, scenario, sort, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ScenarioCreate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scenario_id")
    intAdapter.toJson(writer, value_.scenarioId)
    writer.name("first_message")
    stringAdapter.toJson(writer, value_.firstMessage)
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ScenarioCreate").append(')') }
}
