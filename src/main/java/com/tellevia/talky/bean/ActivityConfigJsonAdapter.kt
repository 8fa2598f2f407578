/*
 * Moshi JSON adapter for ActivityConfig. It reads the four known keys into locals and records
 * which ones appeared in a bit mask. It then builds the object either directly or through the
 * Kotlin defaults constructor, so absent keys get their declared defaults. Writing always emits
 * all four keys.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActivityConfigJsonAdapter(moshi: Moshi) : JsonAdapter<
        ActivityConfig>() {
  /**
   * Option indexes 0 to 3 match the when branches in fromJson and the mask bits 1, 2, 4 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("act_list",
      "countdown", "first_time", "first_timestamp")

  private val actListAdapter: JsonAdapter<List<SubActivity>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, SubActivity::class.java),
      emptySet(), "actList")

  private val countdownAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "countdown")

  private val firstTimeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "firstTime")

  /**
   * The reflective defaults constructor is looked up once and reused; concurrent first calls may
   * each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorCache: Constructor<ActivityConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ActivityConfig)"

  override fun fromJson(reader: JsonReader): ActivityConfig? {
    reader.beginObject()
    var actList: List<SubActivity>? = null
    var countdown: Int? = 0
    var firstTime: String? = null
    var firstTimestamp: Int? = 0
    // A set bit means the field was not seen and needs its default; each branch clears its own
    // bit.
    var mask = 0b1111

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default.
          actList = actListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actList",
              "act_list", reader)
          mask = mask and 0b1.inv()
        }
        1 -> {
          countdown = countdownAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countdown",
              "countdown", reader)
          mask = mask and 0b10.inv()
        }
        2 -> {
          firstTime = firstTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstTime",
              "first_time", reader)
          mask = mask and 0b100.inv()
        }
        3 -> {
          // The Int adapter built for countdown also decodes first_timestamp.
          firstTimestamp = countdownAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("firstTimestamp", "first_timestamp", reader)
          mask = mask and 0b1000.inv()
        }
        else -> {
          // Unknown keys make selectName return -1, and both the name and the value are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0b0000) {
      return ActivityConfig(
          actList = actList!!,
          countdown = countdown!!,
          firstTime = firstTime!!,
          firstTimestamp = firstTimestamp!!
      )
    } else {
      // Example: if only countdown is present, mask is 0b1101, so the defaults constructor fills
      // actList, firstTime and firstTimestamp. Its trailing Int is the mask, and the marker is
      // passed as null.
      val localConstructor: Constructor<ActivityConfig> = this.constructorCache ?:
          ActivityConfig::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
              String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      return localConstructor.newInstance(
          actList,
          countdown,
          firstTime,
          firstTimestamp,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivityConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("act_list")
    actListAdapter.toJson(writer, value_.actList)
    writer.name("countdown")
    countdownAdapter.toJson(writer, value_.countdown)
    writer.name("first_time")
    firstTimeAdapter.toJson(writer, value_.firstTime)
    writer.name("first_timestamp")
    countdownAdapter.toJson(writer, value_.firstTimestamp)
    writer.endObject()
  }
}
