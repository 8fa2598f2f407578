/*
 * Reads and writes CreateImageInit as a JSON object with the keys cost, model_list and param_list,
 * passing each value to the Moshi adapter for its type. fromJson keeps each decoded value in a
 * local and uses mask0 to record whether cost was seen, while model_list and param_list must be
 * present in every case. With cost present the primary constructor is called directly; otherwise a
 * reflective defaults constructor is looked up once and cached. toJson writes the three keys in a
 * fixed order.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.JsonDefaults
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class CreateImageInitJsonAdapter(moshi: Moshi) : JsonAdapter<CreateImageInit>() {

    /**
     * selectName returns a key's index in this list, so the when branches in fromJson follow this
     * order: 0 is cost, 1 is model_list and 2 is param_list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cost", "model_list", "param_list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cost")
    private val modelListAdapter: JsonAdapter<ModelList> = moshi.adapter(ModelList::class.java, emptySet(), "models")
    private val otherOptionListAdapter: JsonAdapter<OtherOptionList> = moshi.adapter(OtherOptionList::class.java, emptySet(), "otherOptions")
    @Volatile
    private var constructorCache: Constructor<CreateImageInit>? = null
    override fun fromJson(reader: JsonReader): CreateImageInit {
        // Opens the JSON object and yields the default cost
        var cost: Int? = JsonDefaults.beginObject(reader, 0)
        var models: ModelList? = null
        var otherOptions: OtherOptionList? = null
        // -1 while the defaulted cost is still missing, -2 once it has been read
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cost = intAdapter.fromJson(reader)
                    // A JSON null is turned into an exception that names the property and the key,
                    // so no null is stored.
                    if (cost == null) {
                        throw Util.unexpectedNull(
                            "cost",
                            "cost", reader
                        )
                    }

                    mask0 = -2
                }

                1 -> {
                    models = modelListAdapter.fromJson(reader)
                    if (models == null) {
                        throw Util.unexpectedNull(
                            "models",
                            "model_list",
                            reader
                        )
                    }

                }

                2 -> {
                    otherOptions = otherOptionListAdapter.fromJson(reader)
                    if (otherOptions == null) {
                        throw Util.unexpectedNull(
                            "otherOptions", "param_list",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()
        // Both branches throw a missing-property error if model_list or param_list never appeared.
        if (mask0 == -2) {
            // cost!! cannot fail here, because case 0 throws on null before it sets mask0 to -2.
            val costValue: Int = cost!!
            if (models == null) {
                throw Util.missingProperty("models", "model_list", reader)
            } else if (otherOptions == null) {
                throw Util.missingProperty("otherOptions",  "param_list", reader)
            } else {
                return CreateImageInit(costValue, models, otherOptions)
            }
        } else {
            var cachedConstructor = constructorCache
            val constructor: Constructor<CreateImageInit>
            if (cachedConstructor == null) {
                // The signature matches the Kotlin synthetic defaults constructor: the three
                // properties, then an int bit mask, then the DefaultConstructorMarker type.
                val parameterTypes =
                    arrayOf<Class<Any>>(
                        Int::class.javaPrimitiveType!!  as Class<Any>, ModelList::class.java as Class<Any>,
                        OtherOptionList::class.java as Class<Any>,
                        Int::class.javaPrimitiveType!! as Class<Any>, Util.DEFAULT_CONSTRUCTOR_MARKER as Class<Any>)
                constructor = CreateImageInit::class.java.getDeclaredConstructor(*parameterTypes)
                constructorCache = constructor
            } else {
                constructor = cachedConstructor
            }

            if (models == null) {
                throw Util.missingProperty("models", "model_list", reader)
            } else if (otherOptions == null) {
                throw Util.missingProperty("otherOptions",  "param_list", reader)
            } else {
                // mask0 is -1 here, so every mask bit is set and the synthetic constructor uses
                // the declared default for each parameter that has one; the trailing null fills
                // the marker slot.
                val instance = constructor.newInstance(cost, models, otherOptions, mask0, null as Any?)
                return instance as CreateImageInit
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateImageInit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("cost")
            // No separate key call precedes the models value; "model_list" is named right after the cost
            // value instead, so this call order fixes the output key order.
            intAdapter.toJson(writer, value_.cost); writer.name("model_list")
            modelListAdapter.toJson(writer, value_.models)
            writer.name("param_list")
            otherOptionListAdapter.toJson(writer, value_.otherOptions)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateImageInit)"
    }

}
