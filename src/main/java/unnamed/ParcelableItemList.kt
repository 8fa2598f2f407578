/*
 * Carries share content with a list of `ShareMedia` items through a `Parcel`. The superclass reads
 * and writes its own fields first, and `items` follow in that same order. `CREATOR` rebuilds
 * instances through the parcel constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableItemList(parcel: Parcel) : ShareContent<ParcelableItemList, Any>(parcel) {

    /**
     * Resolved with `ShareMedia`'s class loader. A null array gives an empty list, and null
     * entries are dropped.
     */
    @JvmField
    val items: List<ShareMedia<*, *>> = parcel.readParcelableArray(
        ShareMedia::class.java.classLoader
    )?.mapNotNull { it as ShareMedia<*, *>? } ?: emptyList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelableArray(items.toTypedArray(), flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableItemList> {
            override fun createFromParcel(parcel: Parcel) = ParcelableItemList(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ParcelableItemList>(size)
        }
    }
}
