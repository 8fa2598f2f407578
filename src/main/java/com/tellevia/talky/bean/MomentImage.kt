/*
 * Image record parsed from JSON and sent between Android components as a Parcelable. imgId and
 * taskId are nullable, so each is parceled as a 0/1 presence flag followed by the value only when
 * present. createFromParcel reads the flag first and skips the value when the flag is 0, which
 * keeps the stream aligned with writeToParcel.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentImage(
    @Json(name = "img_detail") val imgDetail: String = "",
    @Json(name = "img_id") val imgId: Int? = 0,
    @Json(name = "task_id") val taskId: Int? = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "whole_url") val wholeUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgDetail)
        // Example: a null imgId writes just 0; an imgId of 5 writes 1 then 5.
        if (imgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imgId)
        }
        if (taskId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskId)
        }
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeString(wholeUrl)
    }

    companion object {
        class ImageCreator : Parcelable.Creator<MomentImage> {
            override fun createFromParcel(parcel: Parcel): MomentImage {
                // Kotlin evaluates these arguments left to right, so each flag is read just before
                // its optional value, matching the write order.
                return MomentImage(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MomentImage?> {
                return arrayOfNulls(size)
            }
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = ImageCreator()
    }
}
