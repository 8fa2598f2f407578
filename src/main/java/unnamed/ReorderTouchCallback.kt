/*
 * Lets the items of MakeFragment's adapter be dragged in all four directions, with swiping
 * disabled by the zero swipe flags. Each move reorders the backing list and notifies the adapter.
 * On drop, the whole list is rebound.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Desc: 拖动位
 */
class ReorderTouchCallback(private val adapterHolder: MakeFragment) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN
            or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    0
) {

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.bindingAdapterPosition
        val toPos = target.bindingAdapterPosition
        val list = adapterHolder.adapter.items
        // 拖动交换位置
        if (fromPos < toPos) {
            for (i in fromPos until toPos) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in fromPos downTo toPos + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
        // 通知RecyclerView刷新列表
        adapterHolder.adapter.notifyItemMoved(fromPos, toPos)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 这里可以处理侧滑操作，暂不需要实现
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        // A full rebind after the drop refreshes holders whose bound positions changed during the
        // move.
        adapterHolder.adapter.notifyDataSetChanged()
    }
}
