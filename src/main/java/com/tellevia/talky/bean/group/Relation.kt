/*
 * Parcelable pair of group roles joined by a relation text. writeToParcel and createFromParcel
 * must keep the same order (first role, second role, then text), or reading misaligns every field
 * that follows.
 */
package com.tellevia.talky.bean.group

import android.os.Parcel
import android.os.Parcelable

/** A relation between two roles of a group being built: "[first] is [text] of [second]". */
data class Relation(var first: GroupRolesDetail, var second: GroupRolesDetail, val text: String) : Parcelable {
    val relation get() = text

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        first.writeToParcel(dest, flags)
        second.writeToParcel(dest, flags)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Relation> {
        /**
         * The !! holds because text is a non-null String when it is written.
         */
        override fun createFromParcel(parcel: Parcel) = Relation(
            GroupRolesDetail.createFromParcel(parcel), GroupRolesDetail.createFromParcel(parcel), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Relation>(size)
    }
}
