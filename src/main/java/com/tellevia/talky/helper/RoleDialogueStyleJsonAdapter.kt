/*
 * Reads and writes RoleDialogueStyle as a JSON object with two- and three-letter keys, using
 * Moshi. fromJson decodes each recognized key with a shared Int or Boolean adapter and clears that
 * key's bit in a mask. When every key was seen, it calls the constructor directly. Otherwise it
 * passes the mask to the cached synthetic defaults constructor, so absent keys take the defaults
 * declared on RoleDialogueStyle. toJson always emits all nine keys in the order of the options
 * table.
 */
package com.tellevia.talky.helper

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class RoleDialogueStyleJsonAdapter(moshi: Moshi) : JsonAdapter<RoleDialogueStyle>() {
    /**
     * A key's position in this list is the selectName result, the when branch and the mask bit: fs
     * is bit 0 and oc is bit 8. A new key belongs at the end, with matching changes to the
     * branches, the mask check and both constructor calls.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fs",
        "ti",
        "di",
        "tc",
        "dc",
        "bc",
        "bca",
        "oi",
        "oc"
    )
    /**
     * Each adapter is shared across all properties of its type. Both are the primitive JVM
     * classes, matching the properties declared as non-null Int and Boolean.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fontSize")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "dialogueItalic")

    @Volatile
    private var cachedConstructor: Constructor<RoleDialogueStyle>? = null

    override fun fromJson(reader: JsonReader): RoleDialogueStyle {
        // These are placeholders. On the defaults path the constructor ignores them for missing
        // keys, so a missing fs still yields fontSize 15 from the declaration, not this 0.
        var fontSize: Int? = 0
        var dialogueItalic: Boolean? = false
        var descItalic: Boolean? = false
        var dialogueColor: Int? = 0
        var descColor: Int? = 0
        var backgroundColor: Int? = 0
        var backgroundColorAlpha: Int? = 0
        var otherItalic: Boolean? = false
        var otherColor: Int? = 0
        // All bits are set at the start, and reading key n clears 1 shl n. Any of bits 0 to 8 left
        // set names an absent key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys and their values are dropped, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fontSize = intAdapter.fromJson(reader)
                    // A JSON null for fs throws a JsonDataException naming fontSize and fs; it
                    // does not fall back to the default 15. The other branches behave the same
                    // way, and a repeated key keeps its last value.
                    if (fontSize == null) throw Util.unexpectedNull("fontSize", "fs", reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    dialogueItalic = booleanAdapter.fromJson(reader)
                    if (dialogueItalic == null) throw Util.unexpectedNull("dialogueItalic", "ti", reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    descItalic = booleanAdapter.fromJson(reader)
                    if (descItalic == null) throw Util.unexpectedNull("descItalic", "di", reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    dialogueColor = intAdapter.fromJson(reader)
                    if (dialogueColor == null) throw Util.unexpectedNull("dialogueColor", "tc", reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    descColor = intAdapter.fromJson(reader)
                    if (descColor == null) throw Util.unexpectedNull("descColor", "dc", reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    backgroundColor = intAdapter.fromJson(reader)
                    if (backgroundColor == null) throw Util.unexpectedNull("backgroundColor", "bc", reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    backgroundColorAlpha = intAdapter.fromJson(reader)
                    if (backgroundColorAlpha == null) throw Util.unexpectedNull("backgroundColorAlpha", "bca", reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    otherItalic = booleanAdapter.fromJson(reader)
                    if (otherItalic == null) throw Util.unexpectedNull("otherItalic", "oi", reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    otherColor = intAdapter.fromJson(reader)
                    if (otherColor == null) throw Util.unexpectedNull("otherColor", "oc", reader)
                    mask = mask and (0x100.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared (~0x1FF), so all nine keys were present. An object
        // carrying every key, for example with "bca":50, reaches this branch and builds the style
        // from the parsed values alone.
        if (mask == -512) {
            // The !! casts cannot fail here, because each cleared bit means its branch stored a
            // non-null value.
            return RoleDialogueStyle(
                fontSize = fontSize!!,
                dialogueItalic = dialogueItalic!!,
                descItalic = descItalic!!,
                dialogueColor = dialogueColor!!,
                descColor = descColor!!,
                backgroundColor = backgroundColor!!,
                backgroundColorAlpha = backgroundColorAlpha!!,
                otherItalic = otherItalic!!,
                otherColor = otherColor!!,
            )
        } else {
            // Types follow the constructor order, then the mask Int and Util.DEFAULT_CONSTRUCTOR_MARKER. For example, JSON
            // holding only "fs":18 gives mask -2, so the other eight fields take their defaults.
            val localConstructor: Constructor<RoleDialogueStyle> = this.cachedConstructor
                ?: RoleDialogueStyle::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.cachedConstructor = it }
            // The trailing null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot. The placeholders for fields whose bits are
            // set are ignored.
            return localConstructor.newInstance(
                fontSize,
                dialogueItalic,
                descItalic,
                dialogueColor,
                descColor,
                backgroundColor,
                backgroundColorAlpha,
                otherItalic,
                otherColor,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoleDialogueStyle?) {
        if (value_ == null) {
            // A null value is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whether or not its value equals the default, so parsing the result
        // always takes the direct constructor path.
        writer.beginObject()
        writer.name("fs")
        intAdapter.toJson(writer, value_.fontSize)
        writer.name("ti")
        booleanAdapter.toJson(writer, value_.dialogueItalic)
        writer.name("di")
        booleanAdapter.toJson(writer, value_.descItalic)
        writer.name("tc")
        intAdapter.toJson(writer, value_.dialogueColor)
        writer.name("dc")
        intAdapter.toJson(writer, value_.descColor)
        writer.name("bc")
        intAdapter.toJson(writer, value_.backgroundColor)
        writer.name("bca")
        intAdapter.toJson(writer, value_.backgroundColorAlpha)
        writer.name("oi")
        booleanAdapter.toJson(writer, value_.otherItalic)
        writer.name("oc")
        // Writes the last value and closes the object.
        intAdapter.toJson(writer, value_.otherColor); writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for "RoleDialogueStyle" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RoleDialogueStyle")
        append(')')
    }
}
