package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.mg1
import unnamed.p42
import unnamed.vb3
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

class TaskParamsJsonAdapter(
        moshi: p42
) : vf1<TaskParams>() {
  /**
   * Looked up once and then reused. If two threads race, both find the same constructor, so a
   * repeated lookup does no harm.
   */
  @Volatile
  private var constructorRef: Constructor<TaskParams>? = null

  /**
   * A key's position here is the index matched in the read switch and the mask bit cleared for
   * that field. Reordering or inserting a key means renumbering both.
   */
  private val options: mg1.a = mg1.a.a("type_hair_style", "type_hair_color",
      "type_face", "type_specie", "type_figure", "type_breast", "type_skin", "type_descent",
      "type_action", "type_clothes", "type_scenes", "type_angle", "type_distance",
      "type_sexual_positions")

  private val listOfStringAdapter: vf1<List<String>> =
      moshi.b(vb3.d(List::class.java, String::class.java), emptySet(),
      "hairStyle")

  override fun a(reader: mg1): TaskParams {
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
    // One bit per field, bit i for option i. A set bit means the field was not read and needs its
    // default. Reading only hairStyle and face leaves 0xfffffffa.
    var mask0 = -1
    reader.d()
    while (reader.r()) {
      when (reader.W(options)) {
        0 -> {
          hairStyle = listOfStringAdapter.a(reader)
          // A key that is present but yields a null list is rejected, not defaulted. Only an
          // absent key falls back to the empty list.
          if (hairStyle == null) {
            throw vd3.l("hairStyle", "type_hair_style", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hairColor = listOfStringAdapter.a(reader)
          if (hairColor == null) {
            throw vd3.l("hairColor", "type_hair_color", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          face = listOfStringAdapter.a(reader)
          if (face == null) {
            throw vd3.l("face", "type_face", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          specie = listOfStringAdapter.a(reader)
          if (specie == null) {
            throw vd3.l("specie", "type_specie", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          figure = listOfStringAdapter.a(reader)
          if (figure == null) {
            throw vd3.l("figure", "type_figure", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          breast = listOfStringAdapter.a(reader)
          if (breast == null) {
            throw vd3.l("breast", "type_breast", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          skin = listOfStringAdapter.a(reader)
          if (skin == null) {
            throw vd3.l("skin", "type_skin", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          descent = listOfStringAdapter.a(reader)
          if (descent == null) {
            throw vd3.l("descent", "type_descent", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          action = listOfStringAdapter.a(reader)
          if (action == null) {
            throw vd3.l("action", "type_action", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          clothes = listOfStringAdapter.a(reader)
          if (clothes == null) {
            throw vd3.l("clothes", "type_clothes", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          scenes = listOfStringAdapter.a(reader)
          if (scenes == null) {
            throw vd3.l("scenes", "type_scenes", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          angle = listOfStringAdapter.a(reader)
          if (angle == null) {
            throw vd3.l("angle", "type_angle", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          distance = listOfStringAdapter.a(reader)
          if (distance == null) {
            throw vd3.l("distance", "type_distance", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          sexualPositions = listOfStringAdapter.a(reader)
          if (sexualPositions == null) {
            throw vd3.l("sexualPositions", "type_sexual_positions", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.Y()
          reader.Z()
        }
      }
    }
    reader.o()
    // 0xffffc000 is -1 with the low 14 bits cleared. So every key was seen and every local is
    // non-null, which makes the !! below safe to evaluate.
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
            vd3.c).also {
                this.constructorRef = it
            }
    // Passes the fourteen values, then the mask, then null. For each set bit, the constructor
    // ignores the passed null and uses that field's default.
    return localConstructor.newInstance(hairStyle, hairColor, face, specie, figure, breast, skin,
            descent, action, clothes, scenes, angle, distance, sexualPositions, mask0, null)
  }

  override fun e(writer: xg1, value: TaskParams?) {
    // This adapter writes only non-null values; a null value stops with an exception here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fourteen keys are always written, empty lists included, so reading the output back sets
    // every field directly without defaults.
    writer.d()
    writer.r("type_hair_style")
    listOfStringAdapter.e(writer, value.hairStyle)
    writer.r("type_hair_color")
    listOfStringAdapter.e(writer, value.hairColor)
    writer.r("type_face")
    listOfStringAdapter.e(writer, value.face)
    writer.r("type_specie")
    listOfStringAdapter.e(writer, value.specie)
    writer.r("type_figure")
    listOfStringAdapter.e(writer, value.figure)
    writer.r("type_breast")
    listOfStringAdapter.e(writer, value.breast)
    writer.r("type_skin")
    listOfStringAdapter.e(writer, value.skin)
    writer.r("type_descent")
    listOfStringAdapter.e(writer, value.descent)
    writer.r("type_action")
    listOfStringAdapter.e(writer, value.action)
    writer.r("type_clothes")
    listOfStringAdapter.e(writer, value.clothes)
    writer.r("type_scenes")
    listOfStringAdapter.e(writer, value.scenes)
    writer.r("type_angle")
    listOfStringAdapter.e(writer, value.angle)
    writer.r("type_distance")
    listOfStringAdapter.e(writer, value.distance)
    writer.r("type_sexual_positions")
    listOfStringAdapter.e(writer, value.sexualPositions)
    writer.o()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TaskParams").append(')') }
}
