/*
 * Holds an image url with its width and height, each defaulting when its JSON key is absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverImage(
	@Json(name = "url")
	val url: String = "",
	@Json(name = "width")
	val width: Int = 0,
	@Json(name = "height")
	val height: Int = 0
)
