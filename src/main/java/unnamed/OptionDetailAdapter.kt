/*
 * Lists an option's values as chips. setSelectedItems replaces the chosen set and redraws every
 * row, and each chip is marked selected when an equal value is in that set.
 */
package unnamed

import android.annotation.SuppressLint
import com.tellevia.talky.bean.OptionDetail
import com.tellevia.talky.databinding.ItemOtherOptionBinding

/** The values of one other option as chips; the chosen ones are shown selected. */
class OptionDetailAdapter : BaseItemAdapter<OptionDetail, ItemOtherOptionBinding>(null) {
    /**
     * A separate list, so later changes to the caller's list do not affect it.
     */
    private val selected = ArrayList<OptionDetail>()

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedItems(list: List<OptionDetail>) {
        selected.clear()
        selected.addAll(list)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: ItemOtherOptionBinding, item: OptionDetail, position: Int) {
        binding.rootView.text = item.nameEn
        // Uses equals over a linear scan.
        binding.rootView.isSelected = item in selected
    }
}
