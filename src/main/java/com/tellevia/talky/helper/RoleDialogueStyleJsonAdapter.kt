package com.tellevia.talky.helper

import java.lang.reflect.Constructor
import unnamed.ObjectEndWriter
import unnamed.mg1
import unnamed.p42
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

class RoleDialogueStyleJsonAdapter(moshi: p42) : vf1<RoleDialogueStyle>() {
    private val options: mg1.a = mg1.a.a(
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
    private val intAdapter: vf1<Int> = moshi.b(Int::class.java, emptySet(), "fontSize")
    private val booleanAdapter: vf1<Boolean> = moshi.b(Boolean::class.java, emptySet(), "dialogueItalic")

    /**
     * Cached after the first read that misses a key. Racing first reads each store an equivalent
     * constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<RoleDialogueStyle>? = null

    override fun a(reader: mg1): RoleDialogueStyle {
        // These are placeholders only. A missing key keeps its bit set and the class default
        // applies, so descItalic ends up true even though false is placed here.
        var fontSize: Int? = 0
        var dialogueItalic: Boolean? = false
        var descItalic: Boolean? = false
        var dialogueColor: Int? = 0
        var descColor: Int? = 0
        var backgroundColor: Int? = 0
        var backgroundColorAlpha: Int? = 0
        var otherItalic: Boolean? = false
        var otherColor: Int? = 0
        // Each key read clears one bit, so set bits mark absent keys.
        var mask = -1
        reader.d()
        while (reader.r()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
                0 -> {
                    fontSize = intAdapter.a(reader)
                    // An explicit null for a present key throws rather than taking the default.
                    if (fontSize == null) throw vd3.l("fontSize", "fs", reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    dialogueItalic = booleanAdapter.a(reader)
                    if (dialogueItalic == null) throw vd3.l("dialogueItalic", "ti", reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    descItalic = booleanAdapter.a(reader)
                    if (descItalic == null) throw vd3.l("descItalic", "di", reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    dialogueColor = intAdapter.a(reader)
                    if (dialogueColor == null) throw vd3.l("dialogueColor", "tc", reader)
                    mask = mask and (0x8.inv())
                }
                4 -> {
                    descColor = intAdapter.a(reader)
                    if (descColor == null) throw vd3.l("descColor", "dc", reader)
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    backgroundColor = intAdapter.a(reader)
                    if (backgroundColor == null) throw vd3.l("backgroundColor", "bc", reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    backgroundColorAlpha = intAdapter.a(reader)
                    if (backgroundColorAlpha == null) throw vd3.l("backgroundColorAlpha", "bca", reader)
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    otherItalic = booleanAdapter.a(reader)
                    if (otherItalic == null) throw vd3.l("otherItalic", "oi", reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    otherColor = intAdapter.a(reader)
                    if (otherColor == null) throw vd3.l("otherColor", "oc", reader)
                    mask = mask and (0x100.inv())
                }
                else -> Unit
            }
        }
        reader.o()
        // -1 and not 0x1FF = -512, meaning all nine keys were present.
        if (mask == -512) {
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
            // Types follow the constructor order, then the mask Int and vd3.c. For example, JSON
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
                    vd3.c
                )
                    .also { this.cachedConstructor = it }
            // The trailing null fills the vd3.c slot. The placeholders for fields whose bits are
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

    /**
     * A null value throws. Every key is always written, so reading the output back always reaches
     * the -512 path.
     */
    override fun e(writer: xg1, value_: RoleDialogueStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.r("fs")
        intAdapter.e(writer, value_.fontSize)
        writer.r("ti")
        booleanAdapter.e(writer, value_.dialogueItalic)
        writer.r("di")
        booleanAdapter.e(writer, value_.descItalic)
        writer.r("tc")
        intAdapter.e(writer, value_.dialogueColor)
        writer.r("dc")
        intAdapter.e(writer, value_.descColor)
        writer.r("bc")
        intAdapter.e(writer, value_.backgroundColor)
        writer.r("bca")
        intAdapter.e(writer, value_.backgroundColorAlpha)
        writer.r("oi")
        booleanAdapter.e(writer, value_.otherItalic)
        writer.r("oc")
        // Writes the last value and closes the object.
        ObjectEndWriter.writeValueAndEnd(value_.otherColor, intAdapter, writer)
    }

    /**
     * 39 = 21 for the prefix + 17 for RoleDialogueStyle + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RoleDialogueStyle")
        append(')')
    }
}
