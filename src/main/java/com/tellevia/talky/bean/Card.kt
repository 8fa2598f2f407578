/*
 * Holds one card, with its image URL, id, intimacy and point values and an unlock flag. Moshi
 * builds it from JSON with defaults for absent keys, and it is passed through a `Parcel` by hand.
 * `writeToParcel` and `createFromParcel` must read and write the fields in the same order.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "card_url") val cardUrl: String = "",
    @Json(name = "id") val id : Int = 0,
    @Json(name = "intimacy_value") val intimacyValue :Int = 0,
    @Json(name = "is_unlock")     var  isUnlock : Boolean = false,
    @Json(name = "point")    val     point: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardUrl)
        parcel.writeInt(id)
        parcel.writeInt(intimacyValue)
        // `Parcel` has no boolean writer used here, so the flag is stored as 1 or 0 and read back
        // as "non-zero means true".
        parcel.writeInt(if (isUnlock) 1 else 0)
        parcel.writeInt(point)
    }
    
    /**
     * Android finds the creator through the static `CREATOR` field, which naming the companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(
                cardUrl = parcel.readString()!!,
                id = parcel.readInt(),
                intimacyValue = parcel.readInt(),
                isUnlock = parcel.readInt() != 0,
                point = parcel.readInt(),
            )
        }
        
        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
