package unnamed

import android.os.Parcel
import android.os.Parcelable

/** The TalkActivity code calls the text message type ChatMessage. */
typealias ChatMessage = ChatEvent

/**
 * A text line of a chat: the user's question (isSend) or a role's reply. A reply built before its
 * text arrives (text null) is a received line whose content fills in as the stream runs.
 */
class ChatEvent(
    override val id: Int = 0,
    text: String? = null,
    override val roleId: Int = 0,
    override val cardId: Int = 0,
    override val isSend: Boolean = text != null,
) : ListItemParams(id, roleId, cardId, text ?: "", isSend) {
    var content: String = text ?: ""
    override val message: String get() = content
    var translation: String = ""
    var loading = false
    var failed = false
    var completed = true
    var showActions = false
    var isSystem = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(content)
        dest.writeInt(roleId)
        dest.writeInt(cardId)
        dest.writeInt(if (isSend) 1 else 0)
        dest.writeString(translation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatEvent> {
            override fun createFromParcel(parcel: Parcel) = ChatEvent(
                parcel.readInt(), parcel.readString() ?: "", parcel.readInt(), parcel.readInt(), parcel.readInt() != 0
            ).apply { translation = parcel.readString() ?: "" }

            override fun newArray(size: Int): Array<ChatEvent?> = arrayOfNulls(size)
        }
    }
}
