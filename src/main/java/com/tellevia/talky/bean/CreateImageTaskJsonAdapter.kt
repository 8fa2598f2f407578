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
 * Every property has a default, so any key may be absent. A key present with a null value throws
 * instead.
 */
class CreateImageTaskJsonAdapter(moshi: p42) : vf1<CreateImageTask>() {

    private val options: mg1.a = mg1.a.a("id", "status", "prompt_id", "img", "type", "num", "style", "detail")
    private val intAdapter: vf1<Int> = moshi.b(Int::class.java, emptySet(), "id")
    private val stringAdapter: vf1<String> = moshi.b(String::class.java, emptySet(), "promptId")
    private val taskOptionAdapter: vf1<TaskOption> = moshi.b(TaskOption::class.java, emptySet(), "options")
    @Volatile
    private var constructorCache: Constructor<CreateImageTask>? = null
    override fun a(reader: mg1): CreateImageTask {
        // Opens the JSON object and yields the default id
        var id: Int? = JsonDefaults.beginObject(reader, 0)
        // These starting values are placeholders; mask0 decides which defaults apply. promptId,
        // imageUrl and options_ may reach the constructor as null only while their bits are still
        // set.
        var status: Int? = 0
        var promptId: String? = null
        var imageUrl: String? = null
        var type: Int? = 0
        var num: Int? = 0
        var style: Int? = 0
        var options_: TaskOption? = null
        // One bit per constructor parameter; a cleared bit means the value was read from JSON
        var mask0: Int = -1

        while (reader.r()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }

                0 -> {
                    id = intAdapter.a(reader)
                    if (id == null) {
                        throw vd3.l(
                            "id", "id",
                            reader
                        )
                    }

                    // Bit n tracks option n: id is bit 0 (1), status bit 1 (2), up to options_ at
                    // bit 7 (128).
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    status = intAdapter.a(reader)
                    if (status == null) {
                        throw vd3.l(
                            "status", "status",
                            reader
                        )
                    }

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    promptId = stringAdapter.a(reader)
                    if (promptId == null) {
                        throw vd3.l(
                            "promptId", "prompt_id",
                            reader
                        )
                    }

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    imageUrl = stringAdapter.a(reader)
                    if (imageUrl == null) {
                        throw vd3.l(
                            "img",  "img",
                            reader
                        )
                    }

                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    type = intAdapter.a(reader)
                    if (type == null) {
                        throw vd3.l("type", "type", reader)
                    }

                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    num = intAdapter.a(reader)
                    if (num == null) {
                        throw vd3.l("num", "num", reader)
                    }

                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    style = intAdapter.a(reader)
                    if (style == null) {
                        throw vd3.l(
                            "style", "style",
                            reader
                        )
                    }

                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    options_ = taskOptionAdapter.a(reader)
                    if (options_ == null) {
                        throw vd3.l(
                            "options_", "detail",
                            reader
                        )
                    }

                    mask0 = mask0 and 128.inv()
                }
            }
        }

        reader.o()
        // -256 is -1 with bits 0 to 7 cleared, so all eight keys were read and no defaults are
        // needed. Example: reading only id and img gives -1 & ~1 & ~8 = -10, which takes the
        // reflective path.
        if (mask0 == -256) {
            return CreateImageTask(id!!, status!!, promptId!!, imageUrl!!, type!!, num!!,
                style!!, options_!!)
        } else {
            // The synthetic defaults constructor takes the eight fields, then the Int mask, then
            // one trailing parameter passed null. Its lookup is cached; a race between threads
            // only repeats the lookup.
            var cachedConstructor = constructorCache
            val constructor: Constructor<CreateImageTask>
            if (cachedConstructor == null) {
                val parameterTypes = arrayOf<Class<Any>>(
                    Int::class.javaPrimitiveType!! as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, String::class.java as Class<Any>, String::class.java as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, TaskOption::class.java as Class<Any>, Int::class.javaPrimitiveType!! as Class<Any>, vd3.c as Class<Any>)
                constructor = CreateImageTask::class.java.getDeclaredConstructor(*parameterTypes)
                constructorCache = constructor
            } else {
                constructor = cachedConstructor
            }

            // The order must match parameterTypes exactly, with mask0 right after the eight
            // fields.
            val arguments = arrayOf<Any?>(id, status, promptId, imageUrl, type, num, style, options_, mask0, null as Any?)
            val instance = constructor.newInstance(*arguments)
            return instance as CreateImageTask
        }
    }

    override fun e(writer: xg1, value_: CreateImageTask?) {
        if (value_ == null) {
            // A null value is refused; callers must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.d()
            writer.r("id")
            var id = value_.id
            // Each writeField call takes the key of the following value, which is why "prompt_id",
            // "num", "style" and "detail" get no separate key call. Reordering these lines breaks
            // the key and value pairing.
            JsonFields.writeField(id, intAdapter, writer, "status")
            JsonFields.writeField(value_.status, intAdapter, writer, "prompt_id")
            stringAdapter.e(writer, value_.promptId)
            writer.r("img")
            stringAdapter.e(writer, value_.img)
            writer.r("type")
            JsonFields.writeField(value_.type, intAdapter, writer, "num")
            JsonFields.writeField(value_.num, intAdapter, writer, "style")
            JsonFields.writeField(value_.style, intAdapter, writer, "detail")
            taskOptionAdapter.e(writer, value_.options)
            writer.o()
        }
    }

    override fun toString(): String {
        return JsonNames.generatedName(37, "GeneratedJsonAdapter(CreateImageTask)")
    }
}
