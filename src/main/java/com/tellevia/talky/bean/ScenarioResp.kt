/*
 * Wraps the list under scenario_list, which defaults to empty when that key is absent.
 */
package com.tellevia.talky.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScenarioResp(
    @Json(name = "scenario_list") val list: List<Scenario>? = emptyList(),
)
