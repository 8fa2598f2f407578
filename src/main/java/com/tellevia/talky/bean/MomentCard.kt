/*
 * Card model decoded from JSON by a Moshi adapter and passed between Android components as a
 * Parcelable. writeToParcel and CardCreator.createFromParcel must handle the fields in the same
 * order: the ints and strings interleaved, then the chat record list as a count followed by each
 * ChatRec's own parcel form, then style last.
 */
package com.tellevia.talky.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentCard constructor(
    @Json(name = "card_id") val cardId: Int = 0,
    @Json(name = "img_url") val imgUrl: String = "",
    @Json(name = "role_id") val roleId: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "role_name") val name: String = "",
    @Json(name = "num") val cardNum: Int = 0,
    @Json(name = "chat_rec") val chatRec: List<ChatRec> = emptyList(),
    @Json(name = "style") val style: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardId)
        parcel.writeString(imgUrl)
        parcel.writeInt(roleId)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeInt(cardNum)
        // The count goes first so createFromParcel can size List(parcel.readInt()) and read
        // exactly that many ChatRec entries before it reads style.
        parcel.writeInt(chatRec.size)
        for (c in chatRec) {
            c.writeToParcel(parcel, flags)
        }
        parcel.writeString(style)
    }

    companion object {
        class CardCreator : Parcelable.Creator<MomentCard> {
            override fun createFromParcel(parcel: Parcel): MomentCard {
                // Arguments are evaluated left to right, which matches the write order;
                // readString()!! throws if a null string comes back.
                return MomentCard(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    List(parcel.readInt()) { ChatRec.CREATOR.createFromParcel(parcel) },
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MomentCard?> {
                return arrayOfNulls(size)
            }
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = CardCreator()
    }
}
