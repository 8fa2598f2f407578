/*
 * Converts ChatDownLoad to and from a JSON object with Moshi. fromJson matches each key to an
 * index through options and stores the value in a nullable local. It skips unknown keys and throws
 * when a known key holds JSON null. At the end it builds the object, giving missing keys the data
 * class defaults. toJson always writes all nine keys in a fixed order. One string adapter serves
 * all seven String properties, and one int adapter serves id and status.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatDownLoadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatDownLoad>() {
    /**
     * The position of each name here is the index matched in fromJson's when, from 0 for c_time to
     * 8 for role_name. Reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("c_time", "id", "result_url",
            "role_id", "status", "u_time", "user_id", "avatar", "role_name")

    /**
     * Shared by all seven String properties, not only cTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "cTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(ChatDownLoad)"

    override fun fromJson(reader: JsonReader): ChatDownLoad {
        // A local stays null only when its key never appears, which is what lets the constructor
        // call tell missing from present.
        var cTime: String? = null
        var id: Int? = null
        var resultUrl: String? = null
        var roleId: String? = null
        var status: Int? = null
        var uTime: String? = null
        var userId: String? = null
        var avatar: String? = null
        var roleName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but set to null fails at once with the JsonDataException
                // from Util.unexpectedNull, naming both the Kotlin property and the JSON key. It
                // is not turned into a default.
                0 -> cTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cTime",
                        "c_time", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> resultUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("resultUrl", "result_url", reader)
                3 -> roleId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("roleId", "role_id", reader)
                4 -> status = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                5 -> uTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uTime", "u_time", reader)
                6 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                7 -> avatar = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("avatar", "avatar", reader)
                8 -> roleName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("roleName", "role_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // extra server fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys get the same defaults as the data class. Example: {"id":7,"id":9} gives id
        // 9, because a later duplicate overwrites the local, plus status 0 and empty strings
        // everywhere else.
        return ChatDownLoad(
                cTime = cTime ?: "",
                id = id ?: 0,
                resultUrl = resultUrl ?: "",
                roleId = roleId ?: "",
                status = status ?: 0,
                uTime = uTime ?: "",
                userId = userId ?: "",
                avatar = avatar ?:"",
                roleName = roleName ?:""
            )
        }

        override fun toJson(writer: JsonWriter, value: ChatDownLoad?) {
            // A null value throws here. Wrapping the adapter with nullSafe writes JSON null
            // instead.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Empty strings and zeros are written too, so the output always has all nine keys,
            // even for a default object.
            writer.beginObject()
            writer.name("c_time")
            stringAdapter.toJson(writer, value.cTime)
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("result_url")
            stringAdapter.toJson(writer, value.resultUrl)
            writer.name("role_id")
            stringAdapter.toJson(writer, value.roleId)
            writer.name("status")
            intAdapter.toJson(writer, value.status)
            writer.name("u_time")
            stringAdapter.toJson(writer, value.uTime)
            writer.name("user_id")
            stringAdapter.toJson(writer, value.userId)
            writer.name("avatar")
            stringAdapter.toJson(writer, value.avatar)
            writer.name("role_name")
            stringAdapter.toJson(writer, value.roleName)
            writer.endObject()
        }
}
