/*
 * Converts SubActivity to and from JSON with Moshi's streaming reader and writer. Three delegate
 * adapters, for strings, ints and the FlashProduct list, are fetched from the Moshi instance once
 * at construction and reused on every call. Reading matches each key against a fixed option table
 * and records in a bit mask which of the ten properties arrived. It then calls either the primary
 * constructor or, when some keys were absent, the cached default-argument constructor. Writing
 * always emits all ten keys in table order.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubActivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubActivity>() {
    /**
     * Key order here fixes the indices that selectName returns, which the branches and mask bits
     * in fromJson rely on: act_des is index 0 and bit 1, and product_list is index 9 and bit
     * 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("act_des", "act_subtitle",
        "act_title", "banner_url", "pic_url", "gift_num", "icon_url", "id", "participate_num",
        "product_list")

    /**
     * One String adapter serves all six String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "actDes")

    /**
     * Looked up for the primitive int type and shared by gift_num, id and participate_num.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "giftNum")

    /**
     * Built for List<FlashProduct>, so element conversion goes to whatever adapter Moshi supplies
     * for FlashProduct.
     */
    private val productListAdapter: JsonAdapter<List<FlashProduct>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlashProduct::class.java),
        emptySet(), "productList")

    /**
     * Filled lazily by the first read that lacks a key. Two racing threads may each look it up,
     * and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SubActivity>? = null

    /**
     * 33 is the exact length of GeneratedJsonAdapter(SubActivity).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SubActivity").append(')')
    }

    /**
     * Throws if any present key holds JSON null, since no property here is nullable. Unknown keys
     * are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SubActivity {
        var actDes: String? = null
        var actSubtitle: String? = null
        var actTitle: String? = null
        var bannerUrl: String? = null
        var picUrl: String? = null
        // Ints start at 0 rather than null because the reflective call below unboxes them into
        // primitive int parameters, where null would fail. The placeholder is ignored when the
        // mask marks the key missing.
        var giftNum: Int? = 0
        var iconUrl: String? = null
        var id: Int? = 0
        var participateNum: Int? = 0
        var productList: List<FlashProduct>? = null
        // Each bit left set marks a property absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actDes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actDes",
                        "act_des", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    actSubtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actSubtitle",
                        "act_subtitle", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    actTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actTitle",
                        "act_title", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    bannerUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerUrl",
                        "banner_url", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    picUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picUrl",
                        "pic_url", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    giftNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftNum",
                        "gift_num", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                        "icon_url", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    participateNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participateNum",
                        "participate_num", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    productList = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productList",
                        "product_list", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all ten bits leaves 0xfffffc00, meaning every key was present, so none of the
        // casts below meets a null. For example, reading only act_des and id leaves 0xffffff7e,
        // and the reflective path runs.
        if (mask0 == 0xfffffc00.toInt()) {
            return SubActivity(
                actDes = actDes as String,
                actSubtitle = actSubtitle as String,
                actTitle = actTitle as String,
                bannerUrl = bannerUrl as String,
                picUrl = picUrl as String,
                giftNum = giftNum as Int,
                iconUrl = iconUrl as String,
                id = id as Int,
                participateNum = participateNum as Int,
                productList = productList as List<FlashProduct>
            )
        }
        // Some properties were absent; the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<SubActivity> = this.constructorRef
            ?: SubActivity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask becomes Kotlin's default-argument bitmask: a set bit makes the constructor use
        // that property's default, discarding the null or 0 placeholder. The trailing null fills
        // the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            actDes,
            actSubtitle,
            actTitle,
            bannerUrl,
            picUrl,
            giftNum,
            iconUrl,
            id,
            participateNum,
            productList,
            mask0,
            null
        )
    }

    /**
     * Writes every property, including empty strings and zeros, so reading this output back takes
     * the primary-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value: SubActivity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_des")
        stringAdapter.toJson(writer, value.actDes)
        writer.name("act_subtitle")
        stringAdapter.toJson(writer, value.actSubtitle)
        writer.name("act_title")
        stringAdapter.toJson(writer, value.actTitle)
        writer.name("banner_url")
        stringAdapter.toJson(writer, value.bannerUrl)
        writer.name("pic_url")
        stringAdapter.toJson(writer, value.picUrl)
        writer.name("gift_num")
        intAdapter.toJson(writer, value.giftNum)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("participate_num")
        intAdapter.toJson(writer, value.participateNum)
        writer.name("product_list")
        productListAdapter.toJson(writer, value.productList)
        writer.endObject()
    }
}
