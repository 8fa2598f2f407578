/*
 * Card data made of a locale path, a URL, a size and an optional id, read from JSON through Moshi
 * and writable to an Android Parcel. writeToParcel and ParcelCreator must use the same field
 * order, and id travels as a presence flag followed by its value.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MakeCard(
    @Json(name = "locale") val localePath: String = "",
    @Json(name = "url") var url: String = "",
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0,
    @Json(name = "id") var id: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(localePath)
        writeString(url)
        writeInt(width)
        writeInt(height)
        // Writes 1 and then the id when id is set, or a lone 0 when it is null, so the reader
        // knows whether a second int follows.
        id?.let { ti ->
            writeInt(1)
            writeInt(ti)
        } ?: writeInt(0)
    }

    class ParcelCreator : Parcelable.Creator<MakeCard> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads fields back in the same order they were written; readString()!! relies on both
            // strings having been written non-null.
            MakeCard(
                readString()!!,
                readString()!!,
                readInt(),
                readInt(),
                if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MakeCard?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakeCard> = ParcelCreator()
    }
}
