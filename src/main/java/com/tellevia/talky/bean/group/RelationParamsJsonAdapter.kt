/*
 * Converts RelationParams to and from a JSON object with Moshi. fromJson matches each key against
 * a fixed option list and reads values through two shared delegate adapters. It records in a bit
 * mask which fields were present, and that mask picks either the plain constructor or a reflective
 * defaults constructor cached in constructorRef. toJson writes all seven keys back in the same
 * fixed order.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelationParams>() {
    /**
     * Holds the defaults constructor once an incomplete object has been read; volatile so other
     * threads see the stored reference, though concurrent first calls may each do the lookup, and
     * the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RelationParams>? = null

    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * role_id1 up to 6 for role_gender2, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("role_id1", "role_id2",
        "role_name1", "role_name2", "relation", "role_gender1", "role_gender2")

    /**
     * One int adapter serves both role ids.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "roleId1")

    /**
     * One string adapter is shared by all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "roleName1")

    override fun toString(): String = "GeneratedJsonAdapter(RelationParams)"

    override fun fromJson(reader: JsonReader): RelationParams {
        // The ids start at 0 rather than null, but only the mask decides whether defaults apply,
        // so an absent id still goes through the defaults constructor.
        var roleId1: Int? = 0
        var roleId2: Int? = 0
        var roleName1: String? = null
        var roleName2: String? = null
        var relation: String? = null
        var gender1: String? = null
        var gender2: String? = null

        // Starts with all bits set; each field read clears its own bit, bit 0 for role_id1 through
        // bit 6 for role_gender2, and a bit still set later tells the defaults constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes no name when nothing matches, so both the name and its
                    // value are skipped, which ignores unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roleId1 = intAdapter.fromJson(reader)
                    if (roleId1 == null) {
                        // An explicit JSON null is rejected rather than replaced by the default,
                        // because the property is non-null; Util.unexpectedNull builds the
                        // exception thrown here.
                        throw Util.unexpectedNull("roleId1", "role_id1", reader)
                    }
                    // Clears bit 0, so -1 becomes 0xfffffffe; a repeated key overwrites the value
                    // and leaves the bit cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    roleId2 = intAdapter.fromJson(reader)
                    if (roleId2 == null) {
                        throw Util.unexpectedNull("roleId2", "role_id2",
                          reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    roleName1 = stringAdapter.fromJson(reader)
                    if (roleName1 == null) {
                        throw Util.unexpectedNull("roleName1", "role_name1",
                          reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    roleName2 = stringAdapter.fromJson(reader)
                    if (roleName2 == null) {
                        throw Util.unexpectedNull("roleName2", "role_name2",
                          reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    relation = stringAdapter.fromJson(reader)
                    if (relation == null) {
                        throw Util.unexpectedNull("relation", "relation",
                          reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    gender1 = stringAdapter.fromJson(reader)
                    if (gender1 == null) {
                        throw Util.unexpectedNull("gender1", "role_gender1",
                          reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    gender2 = stringAdapter.fromJson(reader)
                    if (gender2 == null) {
                        throw Util.unexpectedNull("gender2", "role_gender2",
                          reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Only when all seven keys appeared are bits 0 to 6 all cleared, leaving 0xffffff80, with
        // every local non-null; JSON holding only role_id1 and relation gives 0xffffffee, so the
        // else branch runs.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RelationParams(
                roleId1!!,
                roleId2!!,
                roleName1!!,
                roleName2!!,
                relation!!,
                gender1!!,
                gender2!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: RelationParams::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Missing strings are passed as null, and the Kotlin defaults constructor replaces
            // each parameter whose mask bit is set with its declared default; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                roleId1,
                roleId2,
                roleName1,
                roleName2,
                relation,
                gender1,
                gender2,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, defaults included, so the output always carries all seven keys in the
     * order listed in options.
     */
    override fun toJson(writer: JsonWriter, value_: RelationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role_id1")
        intAdapter.toJson(writer, value_.roleId1)
        writer.name("role_id2")
        intAdapter.toJson(writer, value_.roleId2)
        writer.name("role_name1")
        stringAdapter.toJson(writer, value_.roleName1)
        writer.name("role_name2")
        stringAdapter.toJson(writer, value_.roleName2)
        writer.name("relation")
        stringAdapter.toJson(writer, value_.relation)
        writer.name("role_gender1")
        stringAdapter.toJson(writer, value_.gender1)
        writer.name("role_gender2")
        stringAdapter.toJson(writer, value_.gender2)
        writer.endObject()
    }
}
