package unnamed

import android.os.Parcelable

abstract class ListItemParams(
    open val columns: Int = 0,
    open val rows: Int = 0,
    open val index: Int = 0,
    open val label: String = "",
    open val enabled: Boolean = true,
    open val visible: Boolean = false,
) : Parcelable {
    /**
     * Left out of equals and hashCode, so items that differ only in selection compare equal.
     */
    var selected = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so different subclasses are never equal even when all fields match.
        if (javaClass != other?.javaClass) return false
        other as ListItemParams
        return columns == other.columns && rows == other.rows && index == other.index &&
            label == other.label && enabled == other.enabled && visible == other.visible
    }

    /**
     * Uses the same six fields as equals, so equal items always share a hash code.
     */
    override fun hashCode(): Int {
        var result = columns
        result = 31 * result + rows
        result = 31 * result + index
        result = 31 * result + label.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }
}
