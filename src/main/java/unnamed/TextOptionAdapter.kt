/*
 * Holds a list of CreateModelStyle entries and one selected position; binding shows the selector
 * icon and the stroke only on the row at that position. A tap on a row, or selectValue finding an
 * entry by its value, goes through choose. choose stores the position, redraws every row and then
 * tells the listener. setItems replaces the whole list but leaves selectedPosition untouched.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tellevia.talky.bean.CreateModelStyle
import com.tellevia.talky.databinding.ItemModelStyleBinding

/** The model or style choices of AiImageActivity (item_model_style); one is selected at a time. */
class TextOptionAdapter : RecyclerView.Adapter<TextOptionAdapter.Holder>() {
    /**
     * A fun interface, so a Kotlin lambda can be assigned as the listener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: CreateModelStyle)
    }

    class Holder(val binding: ItemModelStyleBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<CreateModelStyle>()
    /**
     * Starts at 0, so the first entry shows as chosen before any tap; the listener is not called
     * for that default.
     */
    var selectedPosition = 0
    var itemClickListener: OnItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CreateModelStyle>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Chooses the entry whose value is [value], as a tap on it does; no such entry, nothing. */
    fun selectValue(value: String) {
        val position = items.indexOfFirst { it.value == value }
        if (position >= 0) choose(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun choose(position: Int) {
        selectedPosition = position
        // A full redraw is used because two rows change: the one losing the selection and the one
        // gaining it.
        notifyDataSetChanged()
        // Runs after selectedPosition is set, so the listener already sees the new choice.
        itemClickListener?.onItemClick(position, items[position])
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemModelStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            name.text = item.name
            // Loading null clears the picture a recycled holder still shows, so an entry without
            // an image never keeps another row's picture.
            if (item.image.isNotEmpty()) avatar.load(item.image) else avatar.load(null)
            val selected = position == selectedPosition
            icSelector.visibility = if (selected) View.VISIBLE else View.GONE
            stroke.visibility = if (selected) View.VISIBLE else View.GONE
            root.setOnClickListener(ThrottledClickListener {
                // The position is read at click time rather than captured at bind time, because
                // rows can move after binding; NO_POSITION means the row is no longer in the
                // adapter.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) choose(pos)
            })
        }
    }
}
