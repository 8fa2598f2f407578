/*
 * Base for Parcelable share content whose subclasses and builders are typed against each other.
 * The parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Collections

abstract class ShareContent<M : ShareContent<M, B>, B : ShareContent.Builder<M, B>> :
    Parcelable {
    val contentUrl: Uri?
    val peopleIds: List<String>?
    val placeId: String?
    val pageId: String?
    val ref: String?
    val shareHashtag: ShareHashtag?

    internal constructor(parcel: Parcel) {
        contentUrl = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
        val peopleIdsList: MutableList<String> = ArrayList()
        parcel.readStringList(peopleIdsList)
        // An empty list read back becomes null, so empty and null peopleIds both arrive as null.
        peopleIds = if (peopleIdsList.isEmpty()) null else Collections.unmodifiableList(
            peopleIdsList
        )
        placeId = parcel.readString()
        pageId = parcel.readString()
        ref = parcel.readString()
        // A ShareHashtag is always built, even when the parcel held none. Only its hashtag value
        // is copied, so shareHashtag is non-null after reading.
        val hashtagBuilder = ShareHashtag.ShareHashtagBuilder()
        val hashtag = parcel.readParcelable<ShareHashtag>(ShareHashtag::class.java.classLoader)
        if (hashtag != null) {
            hashtagBuilder.hashtag = hashtag.hashtag
        }
        shareHashtag = ShareHashtag(hashtagBuilder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(contentUrl, 0)
        out.writeStringList(peopleIds)
        out.writeString(placeId)
        out.writeString(pageId)
        out.writeString(ref)
        out.writeParcelable(shareHashtag, 0)
    }

    /**
     * Holds peopleIds and shareHashtag for subclass builders to fill.
     */
    abstract class Builder<M : ShareContent<M, B>, B : Builder<M, B>> {
        var peopleIds: List<String>? = null
        var shareHashtag: ShareHashtag? = null
    }
}
