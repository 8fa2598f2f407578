/*
 * Holds one chat record with content, an id and a qa_type that defaults to 1. It is parsed from
 * JSON and passed through Android Parcels.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRec(
    @Json(name = "content")
    val content: String = "",
    @Json(name = "id")
    val id: String = "",
    @Json(name = "qa_type")
    val qaType: Int = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is content, id, qaType. It must match the read order in
     * createFromParcel, or the values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(content)
            writeString(id)
            writeInt(qaType)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChatRec> {
        override fun createFromParcel(parcel: Parcel): ChatRec {
            return ChatRec(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ChatRec?> {
            return arrayOfNulls(size)
        }
    }

}
