/*
 * Holds the option lists for a task, one list of strings per "type_" JSON key, so the same value
 * can be read from JSON with Moshi and passed between Android components as a Parcelable.
 */
package com.tellevia.talky.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to an empty list, so JSON that leaves out any key still builds an
 * instance; the generated adapter fills those gaps by calling the Kotlin default-argument
 * constructor.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TaskParams(
        @Json(name = "type_hair_style") val hairStyle: List<String> = emptyList(),
        @Json(name = "type_hair_color") val hairColor: List<String> = emptyList(),
        @Json(name = "type_face") val face: List<String> = emptyList(),
        @Json(name = "type_specie") val specie: List<String> = emptyList(),
        @Json(name = "type_figure") val figure: List<String> = emptyList(),
        @Json(name = "type_breast") val breast: List<String> = emptyList(),
        @Json(name = "type_skin") val skin: List<String> = emptyList(),
        @Json(name = "type_descent") val descent: List<String> = emptyList(),
        @Json(name = "type_action") val action: List<String> = emptyList(),
        @Json(name = "type_clothes") val clothes: List<String> = emptyList(),
        @Json(name = "type_scenes") val scenes: List<String> = emptyList(),
        @Json(name = "type_angle") val angle: List<String> = emptyList(),
        @Json(name = "type_distance") val distance: List<String> = emptyList(),
        @Json(name = "type_sexual_positions") val sexualPositions: List<String> = emptyList(),
) : Parcelable
