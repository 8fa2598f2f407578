/*
 * Shows a non-cancelable lifetime-purchase offer built from the price and feature lines cached in
 * LifeStore. With no VIP product id the dialog closes during setup. Otherwise, tapping buy fetches
 * a missing price, reports the buy attempt and starts purchaseFlash on a dialog-scoped
 * EnergyViewModel. A true value on that view model's events closes the dialog.
 */
package unnamed

import android.icu.text.DecimalFormat
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.tellevia.talky.bean.FlashProduct
import com.tellevia.talky.bean.LifeConfig
import com.tellevia.talky.databinding.DialogLifeBinding
import com.tellevia.talky.databinding.ItemLifeDialogBinding
import com.funnyai.chatplay.R
import com.bravonor.shape.widget.ShapeLinearLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.BaseDialogFragment
import unnamed.BaseItemAdapter
import unnamed.ClickUtils.ClickListener
import unnamed.EnergyViewModel
import unnamed.LifeStore
import unnamed.launchSafety

class LifeDialog : BaseDialogFragment<DialogLifeBinding>() {

    val viewModel by viewModels<EnergyViewModel>()

    override fun setupViews() {

        // Back presses and outside taps cannot close it; only the explicit dismiss calls in this
        // class do.
        isCancelable = false

        // Records today as the date this dialog was last shown.
        AppSettings.lifeDialogDate = AppSettings.today

        val price = LifeStore.price
        val vipProductId = price?.vipProductId
        if (vipProductId.isNullOrEmpty()) {
            // runCatching is inline, so the return leaves setupViews. If dismissAllowingStateLoss
            // throws, the return is skipped and setup goes on.
            runCatching {
                dismissAllowingStateLoss()
                return
            }
        }

        binding.close.setOnClickListener(object : ClickListener<ImageView>() {
            override fun onThrottledClick(v: ImageView) {
                dismiss()
            }
        })

        LifeConfigAdapter().apply {
            setItems(LifeStore.configs)
            binding.lifes.adapter = this
        }

        // Shows at most two decimals with the sign after the number: 9.5 becomes 9.5$, and a
        // missing price becomes 0$.
        binding.price.text = "${DecimalFormat("#.##").format(LifeStore.price?.price ?: 0)}$"

        binding.buy.setOnClickListener(object : ClickListener<ShapeLinearLayout>() {
            override fun onThrottledClick(v: ShapeLinearLayout) {
                launchSafety(viewLifecycleScope) {
                    var lifePrice = LifeStore.price
                    if (lifePrice == null) {
                        // A fetched price is saved to LifeStore before it is used. Any exception
                        // or null data shows an error and closes the dialog.
                        lifePrice = runCatching {
                            val fetched = ApiClients.primaryApi.getVipProductId()?.data
                            LifeStore.savePrice(fetched)
                            fetched
                        }.getOrNull()
                        if (lifePrice == null) {
                            showToast(getString(R.string.lifetime_error))
                            dismissAllowingStateLoss()
                            return@launchSafety
                        }
                    }
                    val product = FlashProduct(
                        price = lifePrice.price,
                        appleId = lifePrice.vipProductId
                    )
                    // The buy attempt is reported before the purchase starts; if the activity is
                    // already gone, no purchase starts.
                    ApiClients.primaryApi.reportBuyVip()
                    val fragmentActivity = activity ?: return@launchSafety
                    viewModel.purchaseFlash(fragmentActivity, product)
                }
            }
        })

        // Only true events close the dialog; false events leave it open.
        viewModel.events
            .onEach { success ->
                if (success) {
                    runCatching {
                        dismissAllowingStateLoss()
                    }
                }
            }
            .launchIn(viewLifecycleScope)
    }

    class LifeConfigAdapter : BaseItemAdapter<LifeConfig, ItemLifeDialogBinding>(null) {
        override fun bindItem(
            binding: ItemLifeDialogBinding,
            item: LifeConfig,
            position: Int,
        ) {

            binding.rootView.text = item.content
        }
    }
}
