package com.tellevia.talky.bean

/**
 * Every property has a default, so JSON lacking any key still decodes. gender falls back to 2.
 */
@kotlinx.parcelize.Parcelize
@unnamed.JsonClass(generateAdapter = true)
data class TaskOption(
    @unnamed.Json(name = "model") val model: String = "",
    @unnamed.Json(name = "style") val style: Map<String, String> = emptyMap(),
    @unnamed.Json(name = "gender") val gender: Int = 2,
    @unnamed.Json(name = "age") val age: String = "",
    @unnamed.Json(name = "height") val height: String = "",
    @unnamed.Json(name = "workflow_type") val workflowType: String = "",
    @unnamed.Json(name = "is_nsfw") val nsfw: String = "",
    @unnamed.Json(name = "text_input") val introduce: String = "",
    @unnamed.Json(name = "param") val params: TaskParams = TaskParams()
) : android.os.Parcelable
