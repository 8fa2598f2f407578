package com.tellevia.talky.bean

import unnamed.tf1
import unnamed.xf1

/**
 * styleList holds the same type, so styles nest to any depth; an empty list ends the nesting.
 */
@xf1(generateAdapter = true)
data class CreateModelStyle(
    @tf1(name = "id") val id: Int = 0,
    @tf1(name = "name") val name: String = "",
    @tf1(name = "model_id") val modelId: Int = 0,
    @tf1(name = "category") val category: Int = 0,
    @tf1(name = "image") val image: String = "",
    @tf1(name = "name_zh") val nameZh: String = "",
    @tf1(name = "value") val value: String = "",
    @tf1(name = "type") val type: Int = 0,
    @tf1(name = "status") val status: Int = 0,
    @tf1(name = "weight") val weight: String = "",
    @tf1(name = "style_list") val styleList: List<CreateModelStyle> = emptyList()
)
