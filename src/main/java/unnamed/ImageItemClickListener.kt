/*
 * On onThrottledClick, removes the bound image item from the adapter first, then reports that same
 * item to onItemClick if it is set.
 */
package unnamed

import android.view.View
import android.widget.ImageView

internal class ImageItemClickListener(
        private val adapter: RelationAdapter,
        private val imageItem: ImageItem
) : ThrottledClickListener() {
    
    override fun onThrottledClick(v: View) {
        val imageView = v as ImageView
        
        // 移除该项
        adapter.remove(imageItem)
        
        // 通知外部
        adapter.onItemClick?.invoke(imageItem)
    }
}
