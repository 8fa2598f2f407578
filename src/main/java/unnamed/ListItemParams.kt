/*
 * Base for parcelable list rows whose equality and hash cover the six constructor values, only
 * within the same runtime class, and leave out the mutable selected flag.
 */
package unnamed

import android.os.Parcelable

abstract class ListItemParams(
    open val id: Int = 0,
    open val roleId: Int = 0,
    open val cardId: Int = 0,
    open val message: String = "",
    open val isSend: Boolean = true,
    open val unlock: Boolean = false,
) : Parcelable {
    /**
     * Left out of equals and hashCode, so toggling selection does not move an item inside
     * hash-based collections.
     */
    var selected = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so two different subclasses holding the same values
        // never compare equal.
        if (javaClass != other?.javaClass) return false
        other as ListItemParams
        return id == other.id && roleId == other.roleId && cardId == other.cardId &&
            message == other.message && isSend == other.isSend && unlock == other.unlock
    }

    override fun hashCode(): Int {
        // Example: id 1, other ints 0, empty message, isSend true and unlock false give 28668549.
        var result = id
        result = 31 * result + roleId
        result = 31 * result + cardId
        result = 31 * result + message.hashCode()
        result = 31 * result + isSend.hashCode()
        result = 31 * result + unlock.hashCode()
        return result
    }
}
