/*
 * Parcelable image chat item that passes the shared list fields to ListItemParams and adds a point
 * value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ImageMessage(
    override val id: Int = 0,
    override val roleId: Int = 0,
    override val cardId: Int = 0,
    override val message: String = "",
    override val isSend: Boolean = true,
    override var unlock: Boolean = false,
    val point: Int = 0
) : Parcelable, ListItemParams(
    id = id,
    roleId = roleId,
    cardId = cardId,
    message = message,
    isSend = isSend,
    unlock = unlock
) {

    override fun describeContents(): Int = 0

    /**
     * Fields must be written in exactly the order createFromParcel reads them, because a Parcel is
     * read back in sequence. Booleans travel as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(roleId)
        dest.writeInt(cardId)
        dest.writeString(message)
        dest.writeInt(if (isSend) 1 else 0)
        dest.writeInt(if (unlock) 1 else 0)
        dest.writeInt(point)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageMessage> {
            override fun createFromParcel(parcel: Parcel): ImageMessage {
                // Any nonzero int reads back as true. The !! holds because writeToParcel always
                // writes a non-null message.
                return ImageMessage(
                    id = parcel.readInt(),
                    roleId = parcel.readInt(),
                    cardId = parcel.readInt(),
                    message = parcel.readString()!!,
                    isSend = parcel.readInt() != 0,
                    unlock = parcel.readInt() != 0,
                    point = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<ImageMessage?> = arrayOfNulls(size)
        }
    }
}
