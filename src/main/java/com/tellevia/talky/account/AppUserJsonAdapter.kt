/*
 * Maps a 16-property JSON user object to and from AppUser, using a reflective defaults constructor
 * when any of those properties are absent. fromJson matches each key against the options table by
 * index, reads the value with the adapter for its type and clears that property's bit in a
 * presence mask. If all 16 bits end up cleared, it calls the primary constructor; otherwise it
 * passes the values plus the mask to the synthetic defaults constructor, which it looks up once
 * and caches. toJson writes all 16 properties in the same order as the options table.
 */
package com.tellevia.talky.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppUserJsonAdapter(moshi: Moshi) : JsonAdapter<AppUser>() {

    /**
     * Each name's position here is the index selectName returns, so it must match the when
     * branches and that property's bit: index n clears bit 1 shl n.
     */
    private val options = JsonReader.Options.of(
        "ad_buy_page_max_num", "ad_buy_page_num", "ad_chat_page_interval",
        "ad_normal_max_num", "ad_normal_num", "age", "fcm_tag",
        "gender", "head_img", "id", "name", "email",
        "status", "nsfw_status", "point", "gender_filter"
    )

    /**
     * One Int adapter serves all 12 numeric properties; the name argument only labels this adapter
     * lookup.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "adBuyPageMaxNum")
    private val stringListAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fcmTag"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "headImg")

    /**
     * Volatile so another thread sees a stored constructor; concurrent first calls may each look
     * it up and write it, the last write staying.
     */
    @Volatile
    private var cachedConstructor: Constructor<AppUser>? = null

    /**
     * Any property given as JSON null throws through Util.unexpectedNull instead of falling back
     * to a default, so null and absent are treated differently.
     */
    override fun fromJson(reader: JsonReader): AppUser {
        var adBuyPageMaxNum: Int? = 0
        var adBuyPageNum: Int? = 0
        var adChatPageInterval: Int? = 0
        var adNormalMaxNum: Int? = 0
        var adNormalNum: Int? = 0
        var age: Int? = 0
        var fcmTag: List<String>? = null
        var gender: Int? = 0
        var headImg: String? = null
        var id: Int? = 0
        var name: String? = null
        var email: String? = null
        var status: Int? = 0
        var nsfwStatus: Int? = 0
        var point: Int? = 0
        var genderFilter: Int? = 0
        // Each property found in the JSON clears its bit; set bits select constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value; its bit was already cleared, so the
            // mask is unchanged.
            when (reader.selectName(options)) {
                0 -> {
                    adBuyPageMaxNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adBuyPageMaxNum", "ad_buy_page_max_num", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    adBuyPageNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adBuyPageNum", "ad_buy_page_num", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    adChatPageInterval = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adChatPageInterval", "ad_chat_page_interval", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    adNormalMaxNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adNormalMaxNum", "ad_normal_max_num", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    adNormalNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adNormalNum", "ad_normal_num", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    age = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("age", "age", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    fcmTag = stringListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fcmTag", "fcm_tag", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    gender = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    headImg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headImg", "head_img", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    nsfwStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nsfwStatus", "nsfw_status", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    point = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    genderFilter = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("genderFilter", "gender_filter", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Equal only when all 16 property bits are cleared, i.e. every property was read; each
        // local then holds a parsed non-null value for the non-null assertions below. Example:
        // JSON with only id and name leaves mask0 = -1 and not 0x200 and not 0x400, whose low bits
        // are 0xF9FF, so this branch is skipped.
        if (mask0 == 0xffff0000.toInt()) {
            return AppUser(
                adBuyPageMaxNum = adBuyPageMaxNum!!,
                adBuyPageNum = adBuyPageNum!!,
                adChatPageInterval = adChatPageInterval!!,
                adNormalMaxNum = adNormalMaxNum!!,
                adNormalNum = adNormalNum!!,
                age = age!!,
                fcmTag = fcmTag!!,
                gender = gender!!,
                headImg = headImg!!,
                id = id!!,
                name = name!!,
                email = email!!,
                status = status!!,
                nsfwStatus = nsfwStatus!!,
                point = point!!,
                genderFilter = genderFilter!!
            )
        }

        // Missing properties: call the synthetic defaults constructor with the presence mask
        val localConstructor: Constructor<AppUser> = this.cachedConstructor
            ?: AppUser::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
        // The argument order must match the parameter list above: 16 values, the mask and a null
        // for the marker. Locals still holding their 0 or null placeholders are replaced by the
        // constructor's defaults because their mask bits are set.
        return localConstructor.newInstance(
            adBuyPageMaxNum,
            adBuyPageNum,
            adChatPageInterval,
            adNormalMaxNum,
            adNormalNum,
            age,
            fcmTag,
            gender,
            headImg,
            id,
            name,
            email,
            status,
            nsfwStatus,
            point,
            genderFilter,
            mask0,
            null
        )
    }

    /**
     * The name sequence matches the options table, and all 16 properties are always written.
     */
    override fun toJson(writer: JsonWriter, value: AppUser?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("ad_buy_page_max_num")
        intAdapter.toJson(writer, value.adBuyPageMaxNum)
        writer.name("ad_buy_page_num")
        intAdapter.toJson(writer, value.adBuyPageNum)
        writer.name("ad_chat_page_interval")
        intAdapter.toJson(writer, value.adChatPageInterval)
        writer.name("ad_normal_max_num")
        intAdapter.toJson(writer, value.adNormalMaxNum)
        writer.name("ad_normal_num")
        intAdapter.toJson(writer, value.adNormalNum)
        writer.name("age")
        intAdapter.toJson(writer, value.age)
        writer.name("fcm_tag")
        stringListAdapter.toJson(writer, value.fcmTag)
        writer.name("gender")
        intAdapter.toJson(writer, value.gender)
        writer.name("head_img")
        stringAdapter.toJson(writer, value.headImg)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("nsfw_status")
        intAdapter.toJson(writer, value.nsfwStatus)
        writer.name("point")
        intAdapter.toJson(writer, value.point)
        writer.name("gender_filter")
        intAdapter.toJson(writer, value.genderFilter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppUser)"
}
