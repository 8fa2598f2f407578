/*
 * Maps RequestHeader to a JSON object with ten fixed keys, and back. fromJson reads keys in any
 * order into local variables and clears one mask bit for each key it sees. When all ten keys were
 * present it calls the plain constructor. Otherwise it calls a reflected defaults constructor,
 * cached in a volatile field, which fills the absent fields from RequestHeader's own defaults. One
 * string adapter serves nine fields and an int adapter serves is_vpn. toJson writes every key in
 * declaration order.
 */
package com.tellevia.talky.http.model

import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<RequestHeader>() {
    /**
     * A key's position in this list is the index selectName returns and the mask bit it clears:
     * access-token is 0 and bit 0, and timezone is 9 and bit 9 (0x200).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access-token", "d-id", "version", "app-name", "lang", "sim_country", "is_vpn", "d_model", "sys_version", "timezone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "is_vpn")

    /**
     * Set on the first read that lacks any key, then reused; volatile so a constructor stored by
     * one thread is visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<RequestHeader>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RequestHeader)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RequestHeader {
        var accessToken: String? = null
        var deviceId: String? = null
        var version: String? = null
        var appName: String? = null
        var lang: String? = null
        var simCountry: String? = null
        // This initializer opens the object, so it must stay before the loop. The initial 0 is
        // discarded when is_vpn is absent, because the mask makes the constructor compute its
        // default.
        var isVpn: Int? = 0.also { reader.beginObject() }
        var dModel: String? = null
        var sysVersion: String? = null
        var timezone: String? = null
        // All bits start set, meaning absent; a set bit tells the defaults constructor to compute
        // that parameter's default.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected rather than defaulted, because the property is
                    // non-null; each later case does the same, and a repeated key keeps its last
                    // value.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "access-token", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "d-id", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "app-name", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    simCountry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simCountry", "sim_country", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    isVpn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_vpn", "is_vpn", reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    dModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("d_model", "d_model", reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    sysVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys_version", "sys_version", reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                    mask = mask and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 9 of -1 leaves -1024. Any other value means a key was missing:
        // without timezone, for example, bit 9 stays set and the mask is -512.
        if (mask != -1024) {
            var constructor: Constructor<RequestHeader>? = this.cachedConstructor
            if (constructor == null) {
                // The parameter list mirrors the defaults constructor: the ten properties in
                // order, an int mask and the marker type.
                constructor = RequestHeader::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = constructor
            }
            // Absent fields arrive as null, or as 0 for isVpn, and are replaced by defaults.
            // Values such as the token or the time zone therefore come from the reading device,
            // not from the JSON.
            return constructor.newInstance(
                accessToken,
                deviceId,
                version,
                appName,
                lang,
                simCountry,
                isVpn,
                dModel,
                sysVersion,
                timezone,
                mask,
                null
            )
        } else {
            // Every key was read, so none of these non-null assertions can fail.
            return RequestHeader(
                accessToken = accessToken!!,
                deviceId = deviceId!!,
                version = version!!,
                appName = appName!!,
                lang = lang!!,
                simCountry = simCountry!!,
                isVpn = isVpn!!,
                dModel = dModel!!,
                sysVersion = sysVersion!!,
                timezone = timezone!!
            )
        }
    }



    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RequestHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Keys are written in the same order as options. All ten are always written, so reading
        // this output back takes the plain-constructor path.
        writer.beginObject()
        writer.name("access-token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("d-id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)

        writer.name("app-name")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("sim_country")
        stringAdapter.toJson(writer, value_.simCountry)
        writer.name("is_vpn")
        // writes is_vpn, then the name of the next field
        intAdapter.toJson(writer, value_.isVpn); writer.name("d_model")
        stringAdapter.toJson(writer, value_.dModel)
        writer.name("sys_version")
        stringAdapter.toJson(writer, value_.sysVersion)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }
}
