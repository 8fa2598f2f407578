/*
 * Describes a role as a Moshi-mapped record that can also be passed between Android components as
 * a Parcelable. Nine constructor properties map to snake_case JSON keys and are written to a
 * Parcel one after another. CREATOR reads them back in that same order and passes them
 * positionally to the constructor, so the write list, the read list and the parameter order must
 * stay aligned.
 */
package com.tellevia.talky.bean.group

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRolesDetail(
    @Json(name = "avatar") var avatar: String = "",
    @Json(name = "chat_example") val chatExample: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "first_message") var firstMessage: String = "",
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "id") var id: Int = 0,
    @Json(name = "show_id") val showId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "status") val status: Int = 1,
) : Parcelable {
    /**
     * Excluded from JSON and never written to the Parcel, so an unparcelled instance always starts
     * unchecked; declared outside the constructor, it also plays no part in equals, hashCode or
     * copy.
     */
    @Json(ignore = true)
    var isChecked = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(avatar)
            writeString(chatExample)
            writeString(description)
            writeString(firstMessage)
            writeInt(gender)
            writeInt(id)
            writeInt(showId)
            writeString(name)
            writeInt(status)
        }

    }

    companion object CREATOR : Parcelable.Creator<GroupRolesDetail> {
        override fun createFromParcel(parcel: Parcel): GroupRolesDetail {
            return GroupRolesDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GroupRolesDetail?> {
            return arrayOfNulls(size)
        }
    }
}
