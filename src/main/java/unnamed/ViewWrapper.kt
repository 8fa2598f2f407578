/*
 * Serves a fixed view whose padding is always applied; two wrappers are equal when their views are
 * equal.
 */
package unnamed

import android.view.View

/**
 * 视图包装器类
 * 用于包装 View 实例，实现 ViewSizeResolver 接口
 */
class ViewWrapper<T : View>(private val view: T) : ViewSizeResolver<T> {
    override fun getView(): T = view
    
    override fun shouldApplyPadding(): Boolean = true
    
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ViewWrapper<*> && view == other.view)
    }
    
    override fun hashCode(): Int {
        // Combines the view's hash with the constant padding flag, so equal views always give
        // equal hashes.
        return 31 * view.hashCode() + true.hashCode()
    }
}
