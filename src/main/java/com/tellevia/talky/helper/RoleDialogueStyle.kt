/*
 * Holds per-role dialogue styling: font size, italic flags and colors. It implements DialogueStyle
 * with mutable properties, and every parameter has a default, so a partial JSON object still
 * yields a complete style.
 */
package com.tellevia.talky.helper

import android.graphics.Color
import unnamed.DialogueStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleDialogueStyle(
    @Json(name = "fs") override var fontSize: Int = 15,
    @Json(name = "ti") override var dialogueItalic: Boolean = false,
    @Json(name = "di") override var descItalic: Boolean = true,
    @Json(name = "tc") override var dialogueColor: Int = Color.parseColor("#A567FF"),
    @Json(name = "dc") override var descColor: Int = Color.parseColor("#141414"),
    @Json(name = "bc") override var backgroundColor: Int = Color.parseColor("#FFFFFF"),
    @Json(name = "bca") override var backgroundColorAlpha: Int = 90,
    @Json(name = "oi") override var otherItalic: Boolean = true,
    @Json(name = "oc") override var otherColor: Int = Color.parseColor("#141414"),
) : DialogueStyle
