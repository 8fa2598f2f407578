/*
 * Binds each row's check mark from the item's selected flag, and its bubble text and tint from the
 * dialogue style of its side: roleDialogueStyle for accept rows, userDialogueStyle for send rows.
 * Each bind installs a fresh click listener holding the item, this adapter and the position. items
 * is mutated directly, so changes need a RecyclerView notify call before they show.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.ItemMomentCheckAcceptBinding
import com.tellevia.talky.databinding.ItemMomentCheckSendBinding
import com.funnyai.chatplay.R

/**
 * A selectable list of chat lines. Sent ChatEvents use the send layout, and everything else uses
 * the accept layout.
 */
class MomentCheckAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ListItemParams>()

    var listener: UpdateCountFunction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 builds a send holder; 2 and any other value fall back to the accept holder.
        return when(viewType) {
            1 -> SendViewHolder(parent)
            2 -> AcceptViewHolder(parent)
            else -> AcceptViewHolder(parent)
        }
    }

    /**
     * A ChatEvent with isSend true gives 1; an unsent ChatEvent or any other item type gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is ChatEvent && item.isSend) {
            return 1
        }
        return 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val uncheck = R.drawable.trans_uncheck

        when (holder) {
            is AcceptViewHolder -> {
                holder.binding.run {
                    check.setImageResource(if (item.selected) { R.drawable.trans_check } else { uncheck })
                    content.text = MessageFormatter.format(item.message, roleDialogueStyle)
                    // The bubble tint is computed from the style's background color and its alpha.
                    content.getHelper().h(MessageFormatter.tintColor(roleDialogueStyle.backgroundColor, roleDialogueStyle.backgroundColorAlpha))
                }
            }

            is SendViewHolder -> {
                holder.binding.run {
                    check.setImageResource(if (item.selected) { R.drawable.trans_check } else { uncheck })
                    content.text = MessageFormatter.format(item.message, userDialogueStyle)
                    content.getHelper().h(MessageFormatter.tintColor(userDialogueStyle.backgroundColor, userDialogueStyle.backgroundColorAlpha))
                }
            }
        }

        // The position is fixed at bind time.
        holder.itemView.setOnClickListener(MomentCheckClickListener(item, this, position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class AcceptViewHolder(val binding: ItemMomentCheckAcceptBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflated without attaching, since RecyclerView adds the row view itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemMomentCheckAcceptBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    class SendViewHolder(val binding: ItemMomentCheckSendBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemMomentCheckSendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
