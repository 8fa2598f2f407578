/*
 * Lets the user pick a record type from a bottom sheet listing TYPES, preselected from the shared
 * view model's type. Each row's tap goes to an OrderTypeClickListener given the dialog, the type
 * and the adapter. Save posts "refresh" with the chosen type code and the view model's current
 * year and month.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.tellevia.talky.databinding.DialogOrderTypeBinding
import com.tellevia.talky.databinding.ItemOrderTypeBinding

/** Picks the record type; saving posts "refresh" with the type and the current month. */
class OrderTypeDialog : BaseDialogFragment<DialogOrderTypeBinding>() {
    private val viewModel by activityViewModels<OrderViewModel>()
    /**
     * Starts as All. setupViews sets it from the view model, and both row binding and save read
     * it.
     */
    var selectedOrderType: OrderType = OrderType.All

    override fun isBottomSheet() = true

    override fun setupViews() {
        // A null type code counts as 0, so view model type 0 selects the first type in TYPES whose
        // code is null or 0. An unmatched code falls back to All.
        selectedOrderType = TYPES.firstOrNull { (it.typeCode ?: 0) == viewModel.type } ?: OrderType.All
        binding.list.adapter = Adapter()
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.save.setOnClickListener {
            // A null code is posted as 0, and OrderViewModel treats 0 as no type filter.
            setFragmentResult("refresh", bundleOf("type" to (selectedOrderType.typeCode ?: 0), "year" to viewModel.year, "month" to viewModel.month))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Inner, so binding can compare each row with the dialog's selectedOrderType.
     */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = TYPES.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ItemOrderTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = TYPES[position]
            ItemOrderTypeBinding.bind(holder.itemView).type.apply {
                setText(type.labelRes)
                isSelected = type == selectedOrderType
                setOnClickListener(OrderTypeClickListener(this@OrderTypeDialog, type, this@Adapter))
            }
        }
    }

    /**
     * OrderPagingAdapter also looks up record codes in TYPES for their icon and label.
     */
    companion object {
        /** Every type a record can have, in the order the picker lists them. */
        val TYPES: List<OrderType> = listOf(
            OrderType.All, OrderType.Sign, OrderType.Recharge, OrderType.Chat, OrderType.VipRechargeGet,
            OrderType.BuyCard, OrderType.Unsubscribe, OrderType.SignInAd, OrderType.InAppAd, OrderType.WalletAd,
            OrderType.ChatAd, OrderType.Share, OrderType.PlatformGive, OrderType.CreateRole, OrderType.ModifyRole,
            OrderType.GenImage, OrderType.RestoreGenImage, OrderType.Review, OrderType.Invite, OrderType.InviteGet,
            OrderType.SmartGenerate, OrderType.DownloadHistory, OrderType.UnlockScene, OrderType.UnlockGroupCard,
        )
    }
}
