/*
 * Image-creation setup parsed by Moshi: cost defaults to 0, while models and otherOptions must be
 * present.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateImageInit(
	@Json(name = "cost")
	val cost: Int = 0,
	@Json(name = "model_list")
	val models: ModelList,
	@Json(name = "param_list")
	val otherOptions: OtherOptionList
)
