/*
 * Converts ScenarioResp to and from JSON, leaving the list and its elements to the List<Scenario>
 * adapter that Moshi supplies. Whether scenario_list was present decides which constructor builds
 * the result.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ScenarioRespJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScenarioResp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scenario_list")

  private val listAdapter: JsonAdapter<List<Scenario>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Scenario::class.java), emptySet(),
      "list")

  @Volatile
  private var constructorRef: Constructor<ScenarioResp>? = null

  @Suppress("NAME_SHADOWING")
  public override fun fromJson(reader: JsonReader): ScenarioResp {
    var list: List<Scenario>? = null
    // The bit stays set when the list is absent from the JSON, so its default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here: an explicit null is accepted and still clears the bit, so
          // it yields list = null rather than the empty default.
          list = listAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the single bit was cleared, so the key was present; otherwise the reflective
    // constructor applies emptyList().
    if (mask0 == -2) {
      return ScenarioResp(
          list = list,
      )
    }
    // The constructor takes the list, the mask and a null marker, and is cached after its first
    // lookup.
    val localConstructor: Constructor<ScenarioResp> = this.constructorRef
        ?: ScenarioResp::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(list, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ScenarioResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scenario_list")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ScenarioResp").append(')') }
}
