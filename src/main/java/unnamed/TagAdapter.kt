/*
 * Keeps a list of any item type and draws each item as a chip showing its toString text. submit
 * swaps in the whole list and redraws every row, and each bind gives the chip a new click listener
 * that carries that text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.ItemCenterChildTagBinding

/** A role's tags as chips; a tap searches the tag (HashtagClickListener). */
class TagAdapter<T> : RecyclerView.Adapter<TagAdapter.Holder>() {
    private var items: List<T> = emptyList()

    fun submit(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    class Holder(val binding: ItemCenterChildTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCenterChildTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)!!)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = items[position].toString()
        holder.binding.tag.text = text
        // A new listener on every bind keeps a recycled chip from searching the text of the row it
        // showed before.
        holder.binding.tag.setOnClickListener(HashtagClickListener(text))
    }
}
