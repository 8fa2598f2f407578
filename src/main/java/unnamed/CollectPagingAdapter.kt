/*
 * Binds the paged favourite roles from CollectViewModel into list rows. The diff callback treats
 * two entries as the same row when their ids match and redraws a row when any compared field
 * differs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.Collect
import com.tellevia.talky.databinding.ItemCollectBinding

/** The favourite roles: avatar, name, last reply (else the personality); a tap opens the chat. */
class CollectPagingAdapter(private val viewModel: CollectViewModel) :
    PagingDataAdapter<Collect, CollectPagingAdapter.Holder>(object : DiffUtil.ItemCallback<Collect>() {
        override fun areItemsTheSame(oldItem: Collect, newItem: Collect) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Collect, newItem: Collect) = oldItem == newItem
    }) {

    class Holder(val binding: ItemCollectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCollectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * getItem gives null while this position is an unloaded placeholder; the holder then keeps
         * its earlier content.
         */
        val item = getItem(position) ?: return
        with(holder.binding) {
            avatar.load(item.avatar.url) { placeholder(R.drawable.collect_avatar_holder) }
            name.text = item.name
            // An empty last reply falls back to the personality, so a role never chatted with
            // shows its personality text.
            content.text = item.lastReply.ifEmpty { item.personality }
            collect.isSelected = item.isCollect
            // A new listener is set on every bind, so a recycled holder opens the entry now shown,
            // not the one it held before.
            root.setOnClickListener(PurchaseClickHandler(item))
        }
    }
}
