/*
 * Lets the user pick a year from a bottom sheet of this year and the two before, and a month from
 * 1 to 12, both preselected from the shared OrderViewModel. Save posts the "refresh" fragment
 * result with the view model's type and the picked year and month. It does not change the view
 * model itself. Close posts nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.DialogOrderTimeBinding
import com.tellevia.talky.databinding.ItemOrderTimeBinding
import java.util.Calendar

/** Picks the records' year (this one and the two before) and month; saving posts "refresh". */
class OrderTimePresenter : BaseDialogFragment<DialogOrderTimeBinding>() {
    private val viewModel by activityViewModels<OrderViewModel>()

    override fun isBottomSheet() = true

    override fun setupViews() {
        // If the current year is Y, the list is Y-2, Y-1, Y.
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // If the view model's year lies outside the range, no row shows as selected, but that year
        // is still posted on save unless another is tapped.
        val year = Choice((thisYear - 2..thisYear).toList(), viewModel.year)
        val month = Choice((1..12).toList(), viewModel.month)
        binding.year.adapter = year
        binding.month.adapter = month
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.save.setOnClickListener {
            // The picked values are read at save time.
            setFragmentResult("refresh", bundleOf("type" to viewModel.type, "year" to year.selected, "month" to month.selected))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Holds the chosen value. A tap stores it and redraws every row, so the previously selected
     * row clears.
     */
    class Choice(private val values: List<Int>, var selected: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = values.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemOrderTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val value = values[position]
            // The item view is its binding's root, so bind reuses the view that was inflated.
            ItemOrderTimeBinding.bind(holder.itemView).root.apply {
                text = value.toString()
                isSelected = value == selected
                setOnClickListener {
                    selected = value
                    notifyDataSetChanged()
                }
            }
        }
    }
}
