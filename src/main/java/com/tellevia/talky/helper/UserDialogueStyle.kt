/*
 * Holds user dialogue styling: font size, italic flags, and dialogue, description, background and
 * other colors, each with a default. Colors are packed ints, the defaults coming from
 * Color.parseColor, and Moshi stores each field under a short key.
 */
package com.tellevia.talky.helper

import android.graphics.Color
import unnamed.DialogueStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDialogueStyle(
    @Json(name = "fs") override var fontSize: Int = 15,

    @Json(name = "ti") override var dialogueItalic: Boolean = true,
    @Json(name = "di") override var descItalic: Boolean = true,

    @Json(name = "tc") override var dialogueColor: Int = Color.parseColor("#FFFFFF"),
    @Json(name = "dc") override var descColor: Int = Color.parseColor("#C1C1C1"),

    @Json(name = "bc") override var backgroundColor: Int = Color.parseColor("#141414"),
    @Json(name = "bca") override var backgroundColorAlpha: Int = 90,

    @Json(name = "oi") override var otherItalic: Boolean = true,
    @Json(name = "oc") override var otherColor: Int = -1,

    ) : DialogueStyle
