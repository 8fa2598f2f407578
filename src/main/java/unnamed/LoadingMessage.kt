package unnamed

import android.os.Parcel

/** The typing row shown for a role (roleId; 0 in a single chat) until the reply with the same id arrives. */
class LoadingMessage(
    override val id: Int,
    override val roleId: Int,
) : ListItemParams(id, roleId, isSend = false) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(roleId)
    }
}
