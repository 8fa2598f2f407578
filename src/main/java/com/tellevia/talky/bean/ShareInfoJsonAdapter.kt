/*
 * Converts ShareInfo to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * each key to a position in a fixed option list, hands value parsing to one shared String adapter
 * and one shared Int adapter, and fills absent keys with defaults. toJson writes all six keys in a
 * fixed order, so its output reads back into an equal ShareInfo.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShareInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invite_code", "invite_uid", "invite_user_code", "lang",
            "share_content", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "inviteCode")

    /**
     * Only inviteUid and status use this primitive int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "inviteUid")

    override fun fromJson(reader: JsonReader): ShareInfo {
        // Each local stays null until its key is read, so a missing key later takes its default,
        // while an explicit JSON null throws through unexpectedNull.
        var inviteCode: String? = null
        var inviteUid: Int? = null
        var inviteUserCode: String? = null
        var lang: String? = null
        var shareContent: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> inviteCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteCode",
                    "invite_code", reader)
                1 -> inviteUid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteUid",
                    "invite_uid", reader)
                2 -> inviteUserCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteUserCode",
                    "invite_user_code", reader)
                3 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
                    reader)
                4 -> shareContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareContent",
                    "share_content", reader)
                5 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":2} yields status 2 with every string empty and inviteUid 0.
        return ShareInfo(
            inviteCode = inviteCode ?: "",
            inviteUid = inviteUid ?: 0,
            inviteUserCode = inviteUserCode ?: "",
            lang = lang ?: "",
            shareContent = shareContent ?: "",
            status = status ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShareInfo?) {
        if (value_ == null) {
            // A null value is rejected here because this adapter only writes objects, and the
            // nullSafe wrapper handles nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invite_code")
        stringAdapter.toJson(writer, value_.inviteCode)
        writer.name("invite_uid")
        intAdapter.toJson(writer, value_.inviteUid)
        writer.name("invite_user_code")
        stringAdapter.toJson(writer, value_.inviteUserCode)
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("share_content")
        stringAdapter.toJson(writer, value_.shareContent)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity 31 matches the length of "GeneratedJsonAdapter(ShareInfo)".
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ShareInfo").append(')') }
}
