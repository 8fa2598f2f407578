/*
 * Parcelable pair of the item_id and item_name strings, flattened and rebuilt field by field so an
 * Item can travel in an Android Parcel.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable

data class Item(
    val item_id: String,
    val item_name: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(item_id)
        parcel.writeString(item_name)
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // Reads in the same order writeToParcel writes; reading a null string throws
            // NullPointerException through !!.
            return Item(parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
