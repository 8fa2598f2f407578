/*
 * Lists hot search keywords, each row showing its rank counted from 1 and the keyword.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.ItemPopularBinding

/** Hot searches, numbered from 1; a tap hands the keyword and its position to itemClickListener. */
class HotSearchAdapter(data: List<String>?) : RecyclerView.Adapter<HotSearchAdapter.Holder>() {
    /**
     * Assigning items redraws the whole list; a null list at construction becomes empty.
     */
    var items: List<String> = data ?: emptyList()
        set(value) { field = value; notifyDataSetChanged() }
    var itemClickListener: ((String, Int) -> Unit)? = null

    class Holder(val binding: ItemPopularBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPopularBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val key = items[position]
        holder.binding.num.text = (position + 1).toString()
        holder.binding.text.text = key
        // The keyword and position are captured when the row is bound; for example, the third
        // keyword shows "3" but reports position 2.
        holder.binding.root.setOnClickListener { itemClickListener?.invoke(key, position) }
    }
}
