/*
 * Holds task options that map to JSON keys by their @Json names (nsfw reads is_nsfw, introduce
 * reads text_input, params reads param) and are Parcelable through parcelize. Every property has a
 * default, so an empty JSON object yields empty strings and map, gender 2 and a new TaskParams.
 */
package com.tellevia.talky.bean

@kotlinx.parcelize.Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class TaskOption(
    @com.squareup.moshi.Json(name = "model") val model: String = "",
    @com.squareup.moshi.Json(name = "style") val style: Map<String, String> = emptyMap(),
    @com.squareup.moshi.Json(name = "gender") val gender: Int = 2,
    @com.squareup.moshi.Json(name = "age") val age: String = "",
    @com.squareup.moshi.Json(name = "height") val height: String = "",
    @com.squareup.moshi.Json(name = "workflow_type") val workflowType: String = "",
    @com.squareup.moshi.Json(name = "is_nsfw") val nsfw: String = "",
    @com.squareup.moshi.Json(name = "text_input") val introduce: String = "",
    @com.squareup.moshi.Json(name = "param") val params: TaskParams = TaskParams()
) : android.os.Parcelable
