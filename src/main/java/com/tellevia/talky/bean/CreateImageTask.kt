/*
 * Holds one task record that Moshi decodes from JSON and that is passed between Android components
 * as a Parcelable. Every constructor parameter has a default, so JSON that lacks a key still
 * builds an instance. The Parcel form writes and reads the same fields in one fixed order, ending
 * with the nested TaskOption.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateImageTask(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "prompt_id") val promptId: String = "",
    @Json(name = "img") val img: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "num") val num: Int = 0,
    @Json(name = "style") val style: Int = 0,
    @Json(name = "detail") val options: TaskOption = TaskOption()
) : Parcelable {
    val taskId: Int get() = id

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateImageTask> {
            // Reads fields in exactly the order writeToParcel writes them; readString()!! relies
            // on both strings having been written as non-null values.
            override fun createFromParcel(source: Parcel) = with(source) {
                CreateImageTask(
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    kotlinx.parcelize.parcelableCreator<TaskOption>().createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<CreateImageTask?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeInt(status)
            writeString(promptId)
            writeString(img)
            writeInt(type)
            writeInt(num)
            writeInt(style)

            // TaskOption is written inline without a class name, which is why createFromParcel
            // reads it through parcelableCreator instead of a class-name lookup.
            options.writeToParcel(this, flags)
        }
    }
}
