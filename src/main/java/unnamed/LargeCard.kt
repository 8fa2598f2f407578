/*
 * Card data model that can travel in Android parcels. writeToParcel writes the seven fields in
 * constructor order, with locked stored as 1 or 0, and CREATOR reads them back in that same order
 * to rebuild the card; any non-zero int read for locked gives true.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class LargeCard(
    val cardUrl: String,
    val id: Int,
    val botId: Int,
    val name: String,
    var locked: Boolean = false,
    val intimacyValue: Int = 0,
    val point: Int = 0
) : Parcelable {

    /**
     * The write order here must match the reads in createFromParcel exactly; swapping two ints
     * would silently mix up values such as id and botId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardUrl)
        parcel.writeInt(id)
        parcel.writeInt(botId)
        parcel.writeString(name)
        parcel.writeInt(if (locked) 1 else 0)
        parcel.writeInt(intimacyValue)
        parcel.writeInt(point)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LargeCard> = object : Parcelable.Creator<LargeCard> {
            override fun createFromParcel(parcel: Parcel): LargeCard {
                return LargeCard(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<LargeCard?> {
                return arrayOfNulls<LargeCard>(size)
            }
        }
    }
}
