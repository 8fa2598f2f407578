/*
 * Converts DownloadFind objects to and from JSON objects with the keys result_url, role_id,
 * status, task_id, type and user_id. fromJson matches each key against the options table and reads
 * its value with the shared string or int adapter. It clears one mask bit for each property it
 * sees, and the mask then decides between the primary constructor and a cached reflective
 * constructor that applies Kotlin defaults. A null from any value adapter aborts reading with an
 * exception instead of producing a partial object, and toJson writes every property back in a
 * fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadFindJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownloadFind>() {
  /**
   * selectName returns the position of a key in this list, so each case in fromJson must keep the
   * same index as its key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_url", "role_id", "status",
      "task_id", "type", "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultUrl")

  /**
   * This single int adapter is shared by status, taskId and userId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * The constructor is looked up on the first object that lacks a key and is reused after that;
   * volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<DownloadFind>? = null

  override fun fromJson(reader: JsonReader): DownloadFind {
    var resultUrl: String? = null
    var roleId: String? = null
    // The numeric locals start at 0, but when a key is absent this value is not used, because its
    // mask bit stays set and the defaults constructor decides the value.
    var status: Int = 0
    var taskId: Int = 0
    var type: String? = null
    var userId: Int = 0
    // A cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resultUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultUrl",
              "result_url", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          roleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId",
              "role_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          taskId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "task_id",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0 through 5 cleared, meaning all six keys were read. If only status was
    // missing, bit 2 stays set, the mask is -60 and the reflective path runs.
    if (mask0 == -64) {
      // Every property was present, so the primary constructor can be called directly.
      return DownloadFind(
          resultUrl = resultUrl!!,
          roleId = roleId!!,
          status = status,
          taskId = taskId,
          type = type!!,
          userId = userId
      )
    }
    // The synthetic defaults constructor fills in the properties that were absent.
    val localConstructor: Constructor<DownloadFind> = this.constructorRef
        ?: DownloadFind::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The extra Int argument is mask0, whose set bits tell the synthetic constructor which
    // parameters to replace with their defaults. The null fills the marker slot, and any absent
    // string arrives as null.
    return localConstructor.newInstance(resultUrl, roleId, status, taskId, type, userId, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: DownloadFind?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_url")
    stringAdapter.toJson(writer, value_.resultUrl)
    writer.name("role_id")
    stringAdapter.toJson(writer, value_.roleId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("task_id")
    intAdapter.toJson(writer, value_.taskId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the result: 21 characters of prefix, 12 for DownloadFind and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DownloadFind").append(')')
    }
}
