/*
 * Carries the fields for creating a scenario, with Moshi JSON mapping and hand-written Parcelable
 * support, so the same value can travel as JSON or between Android components.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScenarioCreate(
    @Json(name = "scenario_id") val scenarioId: Int = 0,
    @Json(name = "first_message") val firstMessage: String = "",
    @Json(name = "scenario") val scenario: String = "",
    @Json(name = "sort") val sort: Int = 1,
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel must read back in the same order;
     * swapping two would misread the data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scenarioId)
        parcel.writeString(firstMessage)
        parcel.writeString(scenario)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScenarioCreate> {
        override fun createFromParcel(parcel: Parcel): ScenarioCreate = ScenarioCreate(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<ScenarioCreate?> = arrayOfNulls(size)
    }
}
