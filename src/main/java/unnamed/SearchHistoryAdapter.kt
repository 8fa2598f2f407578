/*
 * Shows search history as chips with an optional expand row. A tap on a chip reports its text
 * through onItemClick; a tap on the expand row switches to showing every entry.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.ItemHisExpandBinding
import com.tellevia.talky.databinding.ItemHisFlexBinding

/**
 * Search history chips. Unless historyOnly (everything shown), only the first COLLAPSED_COUNT
 * entries show, followed by an expand button that shows the rest.
 */
class SearchHistoryAdapter(var items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var historyOnly = false
    var onItemClick: ((String) -> Unit)? = null
    /** The shown rows; null stands for the expand button. */
    var displayItems: List<String?> = buildDisplayItems()

    /**
     * With 12 items and historyOnly false this gives the first 10 plus null, which is 11 rows.
     * With exactly 10 items there is no expand row.
     */
    fun buildDisplayItems(): List<String?> =
        if (historyOnly || items.size <= COLLAPSED_COUNT) items.toList() else items.take(COLLAPSED_COUNT) + null

    class Holder(binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = displayItems.size

    /**
     * Type 1 is the expand row and type 0 is a history chip.
     */
    override fun getItemViewType(position: Int) = if (displayItems[position] == null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            if (viewType == 1) ItemHisExpandBinding.inflate(inflater, parent, false)
            else ItemHisFlexBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val key = displayItems[position]
        if (key == null) {
            holder.itemView.setOnClickListener {
                // Setting historyOnly makes the rebuilt list hold every item, with no expand row.
                historyOnly = true
                displayItems = buildDisplayItems()
                notifyDataSetChanged()
            }
        } else {
            (holder.itemView as TextView).text = key
            holder.itemView.setOnClickListener { onItemClick?.invoke(key) }
        }
    }

    companion object {
        const val COLLAPSED_COUNT = 10
    }
}
