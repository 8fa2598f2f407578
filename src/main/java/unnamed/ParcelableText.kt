/*
 * Parcelable text share content that reads and writes its superclass fields first, then one
 * nullable string payload.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableText(parcel: Parcel) : ShareContent<ParcelableText, Any?>(parcel) {
    /**
     * This runs after the superclass constructor has read its own fields, matching the write order
     * in writeToParcel.
     */
    val payload: String? = parcel.readString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(this.payload)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableText> = object : Parcelable.Creator<ParcelableText> {
            override fun createFromParcel(parcel: Parcel): ParcelableText {
                return ParcelableText(parcel)
            }

            override fun newArray(size: Int): Array<ParcelableText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
