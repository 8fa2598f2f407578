/*
 * Binds paged energy records. Each record's type code is looked up in OrderTypeDialog.TYPES for
 * its icon and label, and a tap calls onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.bean.Transaction
import com.tellevia.talky.databinding.ItemOrderBinding

/** Energy record rows: type icon and label, time and signed amount; a tap opens the payment report. */
class OrderPagingAdapter(private val onItemClick: () -> Unit) :
    PagingDataAdapter<Transaction, OrderPagingAdapter.Holder>(Diff) {

    class Holder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) ?: return
        /**
         * A code that matches no type in TYPES falls back to OrderType.Default.
         */
        val type = OrderTypeDialog.TYPES.firstOrNull { it.typeCode == item.type } ?: OrderType.Default
        with(holder.binding) {
            image.setImageResource(type.iconRes)
            this.type.setText(type.labelRes)
            time.text = item.cTime
            // Positive amounts get a plus sign: 5 becomes "+5", -3 stays "-3", and 0 stays "0".
            num.text = if (item.num > 0) "+${item.num}" else item.num.toString()
            root.setOnClickListener { onItemClick() }
        }
    }

    /**
     * Rows match by id, so a changed record with the same id is rebound in place.
     */
    object Diff : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem == newItem
    }
}
