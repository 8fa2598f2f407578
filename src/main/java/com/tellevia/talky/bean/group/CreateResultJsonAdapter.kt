/*
 * Reads and writes CreateResult as a JSON object with the single key role_group_id. fromJson scans
 * the object, skips unknown keys, and uses mask to record whether the key was seen. If the key was
 * present, the result comes from the normal constructor. If it was absent, the result comes from
 * Kotlin's synthetic default-argument constructor, which is found by reflection and cached in
 * constructorRef. toJson always writes the one key.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateResultJsonAdapter(moshi: Moshi): JsonAdapter<CreateResult>() {

    private val options = JsonReader.Options.of("role_group_id")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "groupId")

    @Volatile
    private var constructorRef: Constructor<CreateResult>? = null


    override fun fromJson(reader: JsonReader): CreateResult {
        var groupId: Int? = 0
        // -1 marks the only parameter as missing. Reading the key sets mask to 0, so 0 means the
        // plain constructor can be used.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    groupId = intAdapter.fromJson(reader)
                    if (groupId == null) {
                        throw Util.unexpectedNull(
                            "groupId",
                            "role_group_id",
                            reader
                        )
                    }
                    mask = 0
                }
            }
        }
        reader.endObject()

        if (mask == 0) {
            return CreateResult(groupId!!)
        }

        // Reached only when role_group_id was absent. The (int, int mask, marker) constructor then
        // applies the default 0 for groupId.
        val constructor = this.constructorRef ?: CreateResult::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, Integer::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }

        return constructor.newInstance(groupId, mask, null)

    }

    override fun toJson(writer: JsonWriter, value: CreateResult?) {
        // Null is rejected here, so callers that need nullable output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("role_group_id")
        intAdapter.toJson(writer, value.groupId)

        writer.endObject()

    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateResult)"
    }

}
