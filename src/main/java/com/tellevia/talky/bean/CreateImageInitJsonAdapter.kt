package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.JsonDefaults
import unnamed.JsonFields
import unnamed.JsonNames
import unnamed.mg1
import unnamed.p42
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

/**
 * Only cost has a default; model_list and param_list must both be present and non-null, or parsing
 * throws.
 */
class CreateImageInitJsonAdapter(moshi: p42) : vf1<CreateImageInit>() {

    private val options: mg1.a = mg1.a.a("cost", "model_list", "param_list")
    private val intAdapter: vf1<Int> = moshi.b(Int::class.java, emptySet(), "cost")
    private val modelListAdapter: vf1<ModelList> = moshi.b(ModelList::class.java, emptySet(), "models")
    private val otherOptionListAdapter: vf1<OtherOptionList> = moshi.b(OtherOptionList::class.java, emptySet(), "otherOptions")
    @Volatile
    private var constructorCache: Constructor<CreateImageInit>? = null
    override fun a(reader: mg1): CreateImageInit {
        // Opens the JSON object and yields the default cost
        var cost: Int? = JsonDefaults.beginObject(reader, 0)
        var models: ModelList? = null
        var otherOptions: OtherOptionList? = null
        // -1 while the defaulted cost is still missing, -2 once it has been read
        var mask0 = -1

        while (reader.r()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }

                0 -> {
                    cost = intAdapter.a(reader)
                    // A key that is present with a null value throws instead of falling back to
                    // the default.
                    if (cost == null) {
                        throw vd3.l(
                            "cost",
                            "cost", reader
                        )
                    }

                    // Same as clearing bit 0 of -1, which marks cost as read.
                    mask0 = -2
                }

                1 -> {
                    models = modelListAdapter.a(reader)
                    if (models == null) {
                        throw vd3.l(
                            "models",
                            "model_list",
                            reader
                        )
                    }

                }

                2 -> {
                    otherOptions = otherOptionListAdapter.a(reader)
                    if (otherOptions == null) {
                        throw vd3.l(
                            "otherOptions", "param_list",
                            reader
                        )
                    }
                }
            }
        }

        reader.o()
        // Cost was read, so the public constructor is used directly without reflection.
        if (mask0 == -2) {
            val costValue: Int = cost!!
            if (models == null) {
                throw vd3.f("models", "model_list", reader)
            } else if (otherOptions == null) {
                throw vd3.f("otherOptions",  "param_list", reader)
            } else {
                return CreateImageInit(costValue, models, otherOptions)
            }
        } else {
            // A missing cost needs Kotlin's synthetic defaults constructor: the three fields, an
            // Int mask where a set bit means use the default, and a trailing parameter passed
            // null. The cached lookup is volatile; two threads racing here only repeat the lookup.
            var cachedConstructor = constructorCache
            val constructor: Constructor<CreateImageInit>
            if (cachedConstructor == null) {
                val parameterTypes =
                    arrayOf<Class<Any>>(
                        Int::class.javaPrimitiveType!!  as Class<Any>, ModelList::class.java as Class<Any>,
                        OtherOptionList::class.java as Class<Any>,
                        Int::class.javaPrimitiveType!! as Class<Any>, vd3.c as Class<Any>)
                constructor = CreateImageInit::class.java.getDeclaredConstructor(*parameterTypes)
                constructorCache = constructor
            } else {
                constructor = cachedConstructor
            }

            // models and otherOptions have no default, so they are checked on this path too.
            if (models == null) {
                throw vd3.f("models", "model_list", reader)
            } else if (otherOptions == null) {
                throw vd3.f("otherOptions",  "param_list", reader)
            } else {
                // Bit 0 of mask0 is still set, so the constructor ignores the passed cost and uses
                // the declared default.
                val instance = constructor.newInstance(cost, models, otherOptions, mask0, null as Any?)
                return instance as CreateImageInit
            }
        }
    }

    override fun e(writer: xg1, value_: CreateImageInit?) {
        // A null value is refused; callers must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.d()
            writer.r("cost")
            // No separate key call precedes the models value; "model_list" is passed to writeField
            // instead, so this call order fixes the output key order.
            JsonFields.writeField(value_.cost, intAdapter, writer, "model_list")
            modelListAdapter.e(writer, value_.models)
            writer.r("param_list")
            otherOptionListAdapter.e(writer, value_.otherOptions)
            writer.o()
        }
    }

    override fun toString(): String {
        return JsonNames.generatedName(37, "GeneratedJsonAdapter(CreateImageInit)")
    }

}
