package com.tellevia.talky.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.tf1
import unnamed.xf1

/**
 * Every list defaults to empty, so a key absent from the JSON decodes to an empty list. These key
 * strings must stay identical to the adapter's options list and the keys it writes.
 */
@xf1(generateAdapter = true)
@Parcelize
data class TaskParams(
        @tf1(name = "type_hair_style") val hairStyle: List<String> = emptyList(),
        @tf1(name = "type_hair_color") val hairColor: List<String> = emptyList(),
        @tf1(name = "type_face") val face: List<String> = emptyList(),
        @tf1(name = "type_specie") val specie: List<String> = emptyList(),
        @tf1(name = "type_figure") val figure: List<String> = emptyList(),
        @tf1(name = "type_breast") val breast: List<String> = emptyList(),
        @tf1(name = "type_skin") val skin: List<String> = emptyList(),
        @tf1(name = "type_descent") val descent: List<String> = emptyList(),
        @tf1(name = "type_action") val action: List<String> = emptyList(),
        @tf1(name = "type_clothes") val clothes: List<String> = emptyList(),
        @tf1(name = "type_scenes") val scenes: List<String> = emptyList(),
        @tf1(name = "type_angle") val angle: List<String> = emptyList(),
        @tf1(name = "type_distance") val distance: List<String> = emptyList(),
        @tf1(name = "type_sexual_positions") val sexualPositions: List<String> = emptyList(),
) : Parcelable
