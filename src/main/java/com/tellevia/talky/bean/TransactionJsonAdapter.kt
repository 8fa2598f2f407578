/*
 * Moshi adapter that reads a Transaction JSON object key by key into seven local values seeded
 * from a default Transaction, then builds the result from those locals. Names are matched through
 * a precompiled option table whose order fixes the index each when branch handles. Unknown keys
 * are skipped, a JSON null for a known key throws, and toJson always writes all seven keys in the
 * same order.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes a Transaction (an energy record); a missing key keeps the default. */
class TransactionJsonAdapter(moshi: Moshi) : JsonAdapter<Transaction>() {
  /**
   * The order matters: selectName returns 0 for c_time through 6 for user_id, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("c_time", "id", "msg", "num", "surplus", "type", "user_id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cTime")
  /**
   * One int adapter and one string adapter serve all fields; the name passed here labels error
   * messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  override fun fromJson(reader: JsonReader): Transaction {
    // Only its defaults are used. A key absent from the JSON keeps them, so {"id":5} gives id 5
    // and every other field as Transaction() sets it.
    val d = Transaction()
    var cTime = d.cTime; var id = d.id; var msg = d.msg; var num = d.num; var surplus = d.surplus; var type = d.type; var userId = d.userId
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cTime", "c_time", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        3 -> num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
        4 -> surplus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surplus", "surplus", reader)
        5 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        6 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    return Transaction(cTime, id, msg, num, surplus, type, userId)
  }

  override fun toJson(writer: JsonWriter, value_: Transaction?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("c_time"); stringAdapter.toJson(writer, value_.cTime)
    writer.name("id"); intAdapter.toJson(writer, value_.id)
    writer.name("msg"); stringAdapter.toJson(writer, value_.msg)
    writer.name("num"); intAdapter.toJson(writer, value_.num)
    writer.name("surplus"); intAdapter.toJson(writer, value_.surplus)
    writer.name("type"); intAdapter.toJson(writer, value_.type)
    writer.name("user_id"); intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Transaction)"
}
