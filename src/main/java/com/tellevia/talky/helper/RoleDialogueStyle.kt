package com.tellevia.talky.helper

import android.graphics.Color
import unnamed.DialogueStyle
import unnamed.tf1
import unnamed.xf1

/**
 * The short names are the JSON keys that RoleDialogueStyleJsonAdapter reads and writes. A key
 * missing from the JSON takes the default here, e.g. fontSize 15 or backgroundColorAlpha 90.
 */
@xf1(generateAdapter = true)
data class RoleDialogueStyle(
    @tf1(name = "fs") override var fontSize: Int = 15,
    @tf1(name = "ti") override var dialogueItalic: Boolean = false,
    @tf1(name = "di") override var descItalic: Boolean = true,
    @tf1(name = "tc") override var dialogueColor: Int = Color.parseColor("#A567FF"),
    @tf1(name = "dc") override var descColor: Int = Color.parseColor("#141414"),
    @tf1(name = "bc") override var backgroundColor: Int = Color.parseColor("#FFFFFF"),
    @tf1(name = "bca") override var backgroundColorAlpha: Int = 90,
    @tf1(name = "oi") override var otherItalic: Boolean = true,
    @tf1(name = "oc") override var otherColor: Int = Color.parseColor("#141414"),
) : DialogueStyle
