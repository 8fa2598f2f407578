/*
 * Parcelable request model whose own fields follow the base class's parcel data, written and read
 * in one fixed order: source, destination, tags, label.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableRequest : BaseShareModel<ParcelableRequest, Any> {
    val source: ParcelableSource<*, *>?
    val destination: PhotoContent?
    val tags: List<String>?
    val label: String?

    constructor(parcel: Parcel) : super(parcel) {
        source = parcel.readParcelable(ParcelableSource::class.java.classLoader)
        destination = parcel.readParcelable(PhotoContent::class.java.classLoader)
        // A read that yields no strings is stored as null, so an empty tag list comes back as
        // null.
        tags = ArrayList<String>().apply {
            parcel.readStringList(this)
        }.let {
            if (it.isEmpty()) {
                null
            } else {
                it.toList()
            }
        }
        label = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Base fields go first, matching the super(parcel) call that reads them before this
        // constructor's reads.
        super.writeToParcel(out, flags)
        out.writeParcelable(source, 0)
        out.writeParcelable(destination, 0)
        out.writeStringList(tags?.toList())
        out.writeString(label)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android's Parcelable mechanism
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableRequest> =
            object : Parcelable.Creator<ParcelableRequest> {
                override fun createFromParcel(parcel: Parcel): ParcelableRequest {
                    return ParcelableRequest(parcel)
                }

                override fun newArray(size: Int): Array<ParcelableRequest?> = arrayOfNulls(size)
            }
    }
}
