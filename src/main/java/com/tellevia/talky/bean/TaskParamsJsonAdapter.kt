/*
 * Converts TaskParams to and from a JSON object whose keys are the fourteen "type_" names.
 * fromJson reads each known key into a nullable local and clears that key's bit in a mask, while
 * unknown keys are skipped. If every key was present, the primary constructor is called directly.
 * Otherwise, the synthetic default-argument constructor is looked up once, cached, and called with
 * the mask, so absent properties get their empty-list defaults. toJson writes all fourteen keys in
 * a fixed order, and one list adapter serves every property.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class TaskParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TaskParams>() {
  @Volatile
  private var constructorRef: Constructor<TaskParams>? = null

  /**
   * The position of each name here is the index that selectName returns, and it must match both
   * the when branch and bit n of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type_hair_style", "type_hair_color",
      "type_face", "type_specie", "type_figure", "type_breast", "type_skin", "type_descent",
      "type_action", "type_clothes", "type_scenes", "type_angle", "type_distance",
      "type_sexual_positions")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hairStyle")

  /**
   * An explicit JSON null for any key throws instead of defaulting; only a key that is absent
   * falls back to its empty list.
   */
  override fun fromJson(reader: JsonReader): TaskParams {
    var hairStyle: List<String>? = null
    var hairColor: List<String>? = null
    var face: List<String>? = null
    var specie: List<String>? = null
    var figure: List<String>? = null
    var breast: List<String>? = null
    var skin: List<String>? = null
    var descent: List<String>? = null
    var action: List<String>? = null
    var clothes: List<String>? = null
    var scenes: List<String>? = null
    var angle: List<String>? = null
    var distance: List<String>? = null
    var sexualPositions: List<String>? = null
    // Starts at -1, with all 32 bits set. Each key that is read clears its own bit, so a low bit
    // that is still set marks a property to default. If only type_face arrives, the mask ends as
    // 0xfffffffb.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hairStyle = listOfStringAdapter.fromJson(reader)
          if (hairStyle == null) {
            throw Util.unexpectedNull("hairStyle", "type_hair_style", reader)
          }
          // Clears bit 0. If the key appears twice, the later value overwrites the earlier one and
          // the bit simply stays cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hairColor = listOfStringAdapter.fromJson(reader)
          if (hairColor == null) {
            throw Util.unexpectedNull("hairColor", "type_hair_color", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          face = listOfStringAdapter.fromJson(reader)
          if (face == null) {
            throw Util.unexpectedNull("face", "type_face", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          specie = listOfStringAdapter.fromJson(reader)
          if (specie == null) {
            throw Util.unexpectedNull("specie", "type_specie", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          figure = listOfStringAdapter.fromJson(reader)
          if (figure == null) {
            throw Util.unexpectedNull("figure", "type_figure", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          breast = listOfStringAdapter.fromJson(reader)
          if (breast == null) {
            throw Util.unexpectedNull("breast", "type_breast", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          skin = listOfStringAdapter.fromJson(reader)
          if (skin == null) {
            throw Util.unexpectedNull("skin", "type_skin", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          descent = listOfStringAdapter.fromJson(reader)
          if (descent == null) {
            throw Util.unexpectedNull("descent", "type_descent", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          action = listOfStringAdapter.fromJson(reader)
          if (action == null) {
            throw Util.unexpectedNull("action", "type_action", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          clothes = listOfStringAdapter.fromJson(reader)
          if (clothes == null) {
            throw Util.unexpectedNull("clothes", "type_clothes", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          scenes = listOfStringAdapter.fromJson(reader)
          if (scenes == null) {
            throw Util.unexpectedNull("scenes", "type_scenes", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          angle = listOfStringAdapter.fromJson(reader)
          if (angle == null) {
            throw Util.unexpectedNull("angle", "type_angle", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          distance = listOfStringAdapter.fromJson(reader)
          if (distance == null) {
            throw Util.unexpectedNull("distance", "type_distance", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          sexualPositions = listOfStringAdapter.fromJson(reader)
          if (sexualPositions == null) {
            throw Util.unexpectedNull("sexualPositions", "type_sexual_positions", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name so that the reader is positioned at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 has only bits 0 through 13 cleared, meaning all fourteen keys were read. Because
    // each branch rejected null, none of the !! casts below can fail.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters match the primary constructor. No reflection required.
      return TaskParams(
          hairStyle = hairStyle!!,
          hairColor = hairColor!!,
          face = face!!,
          specie = specie!!,
          figure = figure!!,
          breast = breast!!,
          skin = skin!!,
          descent = descent!!,
          action = action!!,
          clothes = clothes!!,
          scenes = scenes!!,
          angle = angle!!,
          distance = distance!!,
          sexualPositions = sexualPositions!!
      )
    }

    // We defaulted at least one parameter. Reflectively call the primary constructor.
    val localConstructor = constructorRef ?:
        TaskParams::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup result is stored so that later partial objects skip
                // getDeclaredConstructor.
                this.constructorRef = it
            }
    // The trailing Int is the mask, and the constructor substitutes emptyList() for every property
    // whose bit is still set. With mask 0xfffffffb, face comes from the JSON and the other
    // thirteen properties become empty lists. The final null fills the marker parameter.
    return localConstructor.newInstance(hairStyle, hairColor, face, specie, figure, breast, skin,
            descent, action, clothes, scenes, angle, distance, sexualPositions, mask0, null)
  }

  /**
   * A null value throws here, so callers needing null support must wrap the adapter with
   * nullSafe(). Empty lists are still written, so the output always carries all fourteen keys and
   * reads back through the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value: TaskParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type_hair_style")
    listOfStringAdapter.toJson(writer, value.hairStyle)
    writer.name("type_hair_color")
    listOfStringAdapter.toJson(writer, value.hairColor)
    writer.name("type_face")
    listOfStringAdapter.toJson(writer, value.face)
    writer.name("type_specie")
    listOfStringAdapter.toJson(writer, value.specie)
    writer.name("type_figure")
    listOfStringAdapter.toJson(writer, value.figure)
    writer.name("type_breast")
    listOfStringAdapter.toJson(writer, value.breast)
    writer.name("type_skin")
    listOfStringAdapter.toJson(writer, value.skin)
    writer.name("type_descent")
    listOfStringAdapter.toJson(writer, value.descent)
    writer.name("type_action")
    listOfStringAdapter.toJson(writer, value.action)
    writer.name("type_clothes")
    listOfStringAdapter.toJson(writer, value.clothes)
    writer.name("type_scenes")
    listOfStringAdapter.toJson(writer, value.scenes)
    writer.name("type_angle")
    listOfStringAdapter.toJson(writer, value.angle)
    writer.name("type_distance")
    listOfStringAdapter.toJson(writer, value.distance)
    writer.name("type_sexual_positions")
    listOfStringAdapter.toJson(writer, value.sexualPositions)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type, with no per-instance data.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TaskParams").append(')') }
}
