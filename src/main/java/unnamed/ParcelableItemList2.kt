/*
 * Share content that carries a list of photos through a Parcel. The superclass fields are written
 * first, then the photos as a parcelable array, and the Parcel constructor reads them back in that
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableItemList2 : ShareContent<ParcelableItemList2, ParcelableItemList2.Builder> {

    val items: List<PhotoContent>

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelableArray(items.toTypedArray(), flags)
    }

    class Builder : ShareContent.Builder<ParcelableItemList2, Builder>() {
        val items: ArrayList<PhotoContent> = ArrayList()
        /**
         * Null entries are skipped, and each photo is added as a new PhotoContent built through a
         * PhotoContent.Builder copy.
         */
        fun addItems(items: List<PhotoContent?>) {
            for (photo in items) {
                if (photo != null) {
                    val photoBuilder: PhotoContent.Builder =
                        PhotoContent.Builder()
                    photoBuilder.copyFrom(photo)
                    this.items.add(PhotoContent(photoBuilder))
                }
            }
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Entries that are null or not PhotoContent are dropped, and a missing array gives an
        // empty list.
        items =
            (parcel.readParcelableArray(ParcelableSource::class.java.classLoader)
                ?.filterIsInstance<ParcelableSource>()
                ?: emptyList())
                .filterIsInstance<PhotoContent>()
                .toList()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableItemList2> =
            object : Parcelable.Creator<ParcelableItemList2> {
                override fun createFromParcel(parcel: Parcel): ParcelableItemList2 {
                    return ParcelableItemList2(parcel)
                }

                // Parcelable.Creator needs this for arrays; every slot starts null.
                override fun newArray(size: Int): Array<ParcelableItemList2?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
