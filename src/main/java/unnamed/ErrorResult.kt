/*
 * Describes a failed image request: the drawable to show, if there is one, the request that failed
 * and its cause. Two results are equal when all three match.
 */
package unnamed

import android.graphics.drawable.Drawable

class ErrorResult(
    val drawable: Drawable?,
    val request: ImageRequest,
    val throwable: Throwable
) : ItemDisplay() {

    override fun getIcon() = drawable

    override fun getItemInfo() = request

    override fun equals(other: Any?) = this === other
            || other is ErrorResult
            && (drawable == other.drawable
            && this.getItemInfo() == other.getItemInfo()
            && throwable == other.throwable)

    /**
     * Hashes the same three fields that equals compares, so equal results give equal hashes; a
     * null drawable counts as 0.
     */
    override fun hashCode(): Int {
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + (this.getItemInfo().hashCode())
        result = 31 * result + throwable.hashCode()
        return result
    }
}
