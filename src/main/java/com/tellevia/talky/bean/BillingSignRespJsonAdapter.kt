/*
 * Converts BillingSignResp to and from a JSON object with a user_info key. The class has a
 * no-argument constructor and a mutable property. So fromJson builds an empty instance and assigns
 * the property afterwards, with no defaults constructor involved.
 */
package com.tellevia.talky.bean

import com.tellevia.talky.account.AppUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BillingSignRespJsonAdapter(moshi: Moshi) : JsonAdapter<BillingSignResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_info")

    private val userInfoAdapter: JsonAdapter<AppUser> = moshi.adapter(AppUser::class.java,
            emptySet(), "userInfo")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("BillingSignResp").append(')') }

    override fun fromJson(reader: JsonReader): BillingSignResp {
        var userInfo0: AppUser? = null
        // Becomes 0x1 once user_info is seen, even if its value was null.
        var mask0 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // userInfo
                    userInfo0 = userInfoAdapter.fromJson(reader)
                    mask0 = 0x1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = BillingSignResp()
        // Only a key that was present overwrites the property; an absent key leaves the
        // initializer value, null.
        if (mask0 != 0x0) {
            result.userInfo = userInfo0
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: BillingSignResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // user_info is written even when userInfo is null, and the null is passed on to
        // userInfoAdapter.
        writer.name("user_info")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }
}
