/*
 * Moshi adapter between LifePrice and a JSON object keyed "price" and "vip_product_id". fromJson
 * tracks in a bit mask which keys appeared. If either key is absent, it lets Kotlin's defaults
 * constructor fill that field in; the constructor is found by reflection once and then cached.
 * toJson writes both keys every time.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LifePriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LifePrice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("price", "vip_product_id")

    private val priceAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

    private val vipProductIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vipProductId")

    @Volatile
    private var cachedConstructor: Constructor<LifePrice>? = null

    override fun fromJson(reader: JsonReader): LifePrice {
        // Bit 0 is cleared when price is read and bit 1 when vip_product_id is read. The 0.0
        // placeholder passed for a missing price is ignored by the defaults constructor because
        // its bit stays set.
        var mask = -1

        var price: Double = 0.0
        var vipProductId: String? = null

        reader.beginObject()
        // A duplicate key is read again and the later value wins, and its mask bit is already
        // clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // price: Double (非空字段，在 JSON 中为 null 抛异常)
                    price = priceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                    mask = mask and -1 - (1 shl 0)
                }
                1 -> { // vip_product_id: String (非空字段)
                    vipProductId = vipProductIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vipProductId", "vip_product_id", reader)
                    mask = mask and -1 - (1 shl 1)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 所有字段都已读取时直接调用主构造函数，否则通过带默认值的合成构造函数创建
        if (mask == 0.inv().xor((1 shl 0) or (1 shl 1))) {
            return LifePrice(
                price = price,
                vipProductId = requireNotNull(vipProductId)
            )
        }

        // For example, {"price": 9.9} leaves mask at -2, not -4. This constructor then gets 9.9, a
        // null product id and mask -2, and applies the declared default "" to vipProductId.
        val constructor = cachedConstructor ?: LifePrice::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { cachedConstructor = it }

        return constructor.newInstance(price, vipProductId, mask, null)
    }

    /**
     * A null value fails with IllegalArgumentException carrying the message below; wrapping the
     * adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: LifePrice?) {
        val value = requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("vip_product_id")
        vipProductIdAdapter.toJson(writer, value.vipProductId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LifePrice)"
}
