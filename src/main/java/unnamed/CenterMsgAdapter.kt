/*
 * Shows a paged list of CenterMsg items in a RecyclerView. The diff callback matches rows by id
 * and rebinds only when the items are unequal. Each bound row gets its title, time, an unread
 * marker when status is 0, and click and long-click listeners built from the adapter and that
 * row's message.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.CenterMsg
import com.tellevia.talky.databinding.ItemMsgBinding

/**
 * 消息中心适配器
 */
class CenterMsgAdapter : PagingDataAdapter<CenterMsg, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<CenterMsg>() {
        override fun areItemsTheSame(oldItem: CenterMsg, newItem: CenterMsg): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses CenterMsg's equals, so a row is rebound only when that reports a difference.
         */
        override fun areContentsTheSame(oldItem: CenterMsg, newItem: CenterMsg): Boolean {
            return oldItem == newItem
        }
    })  {

    /** 角色操作监听器 */
    var listener: RoleAction? = null
    var stateListener: ViewModelFactoryAction? = null
    
    /**
     * 创建视图持有者
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CenterMsgViewHolder(parent)
    }
    
    /**
     * 绑定视图持有者
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CenterMsgViewHolder
        // getItem yields null for a position not yet loaded; the holder's views are then left as
        // they are.
        val msg = getItem(position) ?: return
        val binding: ItemMsgBinding = viewHolder.binding
        val content = binding.title
        val root = binding.root
        
        // 设置消息内容
        content.text = msg.title

        // 设置未读标识
        binding.unreadView.visibility = if (msg.status == 0) View.VISIBLE else View.GONE

        // 设置消息时间
        binding.msgTime.text = msg.cTime

        // Listeners are rebuilt on every bind, so a recycled holder acts on its current message.
        root.setOnClickListener(CenterMsgClickListener(this, msg))
        root.setOnLongClickListener(MessageLongClickListener(this, msg))
    }
    
    /**
     * 消息视图持有者
     */
    class CenterMsgViewHolder private constructor(val binding: ItemMsgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates without attaching, because RecyclerView attaches the row itself.
         */
        constructor(parent: ViewGroup) : this(ItemMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
