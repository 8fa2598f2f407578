/*
 * Shows a bottom-sheet dialog where the user tops up energy, either by buying a product from a
 * list loaded from the server or by watching an ad. setupViews wires every control once: user-data
 * changes redraw the balance and the activity icon, product taps go to the dialog-scoped
 * EnergyViewModel, and the ad button runs EnergyRechargeShowAd. grantAdEnergy claims an ad reward
 * from the server and counts one more watched ad. The ad counters in AppDispatchers and the user
 * in AppSettings are the shared state that refreshEnergyText reads, so it runs again after each
 * change to them.
 */
package unnamed

import android.content.Intent
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.tellevia.talky.bean.FlashProduct
import com.tellevia.talky.databinding.DialogEnergyRechargeBinding
import com.tellevia.talky.databinding.ItemEnergyRechargeBinding
import com.tellevia.talky.ui.activity.OrderFeedbackActivity
import com.funnyai.chatplay.R
import com.bravonor.shape.widget.ShapeButton
import kotlinx.coroutines.delay
import unnamed.ActivityManager2
import unnamed.AdType
import unnamed.ApiClients
import unnamed.AppDispatchers
import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.BaseDialogFragment
import unnamed.BaseItemAdapter
import unnamed.ClickUtils.ClickListener
import unnamed.EnergyRechargeShowAd
import unnamed.FlashProductClickListener
import unnamed.FunnyActivityDialog
import unnamed.TalkViewModel
import unnamed.launchSafety

class EnergyRechargeDialog : BaseDialogFragment<DialogEnergyRechargeBinding>() {

    val viewModel by activityViewModels<TalkViewModel>()

    /**
     * Scoped to this dialog rather than the activity, so its state lasts only as long as the
     * dialog.
     */
    private val energyViewModel by viewModels<EnergyViewModel>()

    val adapter = EnergyProductAdapter()

    override fun setupViews() {

        // Each change of user data redraws the balance and the ad button text.
        AppUserManager.observeUserDataChanged(this) {
            refreshEnergyText()
            // Shows the activity entrance once its loading job has finished
            launchSafety {
                delay(1)
                // When getIconTask returns null there is nothing to wait for, and the icon is
                // shown at once.
                ActivityManager2.getIconTask()?.join()
                ActivityManager2.showIcon(binding.activityIcon)
            }
        }

        binding.refreshBalance.setOnClickListener(object : ClickListener<ImageView>() {
            override fun onThrottledClick(v: ImageView) {
                // This block does not touch any views; the new balance reaches the screen through
                // the user-data observer above.
                launchSafety(lifecycleScope) {
                    AppUserManager.loadUser(true)
                }
            }
        })

        binding.activityIcon.setOnClickListener(object : ClickListener<LottieAnimationView>() {
            override fun onThrottledClick(v: LottieAnimationView) {
                FunnyActivityDialog().showSafely(childFragmentManager)
            }
        })

        // The product list loads once per setupViews. A null response or null data leaves the
        // adapter as it is, and the items are copied into a fresh ArrayList before setItems.
        launchSafety(lifecycleScope) {
            val product = ApiClients.primaryApi.getProductList()?.data
            product?.let {
                val list = ArrayList<FlashProduct>()
                list.addAll(it.list)
                adapter.setItems(list)
            }
        }

        binding.listEnergy.adapter = adapter

        // A product tap starts its purchase (EnergyViewModel.purchaseFlash -> GooglePlayManager).
        adapter.itemClickListener = { product, _ -> energyViewModel.pay(requireActivity(), product) }

        // The ad button and its flag are made visible only when normal ads are enabled; otherwise
        // their visibility is left as the layout sets it.
        if (AppDispatchers.isNormal(AdType.NORMAL)) {
            binding.btnAd.isVisible = true
            binding.adFlag.isVisible = true
            refreshEnergyText()
        }

        binding.btnAd.setOnClickListener(object : ClickListener<ShapeButton>() {
            override fun onThrottledClick(v: ShapeButton) {
                // The limit is checked before any ad starts, so a user at the cap gets a toast
                // instead of an ad.
                if (AppDispatchers.isLimitReached()) {
                    showToast(getString(R.string.limit_reached))
                    return
                }
                launchSafety(lifecycleScope) {
                    EnergyRechargeShowAd(this@EnergyRechargeDialog).run()
                }
            }
        })

        binding.orderFeedback.setOnClickListener(object : ClickListener<ImageView>() {
            override fun onThrottledClick(v: ImageView) {
                startActivity(Intent(context, OrderFeedbackActivity::class.java).putExtras(bundleOf()))
            }
        })
    }

    override fun isBottomSheet(): Boolean {
        return true
    }

    suspend fun grantAdEnergy() {
        // The !! turns a null response into a NullPointerException thrown to the caller; only
        // isSuccess decides between reward and failure.
        var response = ApiClients.primaryApi.getPoint("normal", null)!!
        // A failed reward request is retried once
        if (!response.isSuccess) {
            response = ApiClients.primaryApi.getPoint("normal", null)!!
        }
        if (response.isSuccess) {
            // The counter and its date change before the text is redrawn, so an adCount of 2 shows
            // as 3 straight away.
            AppDispatchers.adCount = AppDispatchers.adCount + 1
            AppDispatchers.adDate = AppSettings.today
            refreshEnergyText()
            val config = response.data
            // The toast shows the granted flash amount, or 0 when data is null; surplus, when
            // present, becomes the user's new energy.
            showToast(getString(R.string.congratulations_energy, config?.flash ?: 0))
            config?.let {
                AppUserManager.updateUserEnergy(it.surplus)
            }
        } else {
            showToast(getString(R.string.energy_fetch_failed))
        }
    }

    /**
     * The balance shows the user's point, or 0 with no user. The ad text takes the watched count
     * and adNormalMaxNum, which falls back to 5. This method only ever turns the limit cover on
     * and never hides it.
     */
    fun refreshEnergyText() {
        val adCount = AppDispatchers.adCount
        val user = AppSettings.appUser
        binding.balance.text = "${user?.point ?: 0}"
        binding.btnAd.text = getString(R.string.buy_dialog_ad, adCount, user?.adNormalMaxNum ?: 5)
        if (AppDispatchers.isLimitReached()) {
            binding.coverLimit.isVisible = true
        }
    }

    /**
     * Binds one purchasable product per row; a buy tap goes through FlashProductClickListener with
     * the item and its position.
     */
    class EnergyProductAdapter :
        BaseItemAdapter<FlashProduct, ItemEnergyRechargeBinding>(null) {
        override fun bindItem(
            binding: ItemEnergyRechargeBinding,
            item: FlashProduct,
            position: Int,
        ) {
            binding.run {

                val offTextView = binding.offText

                val price = item.price

                val oldPriceText = oldPriceText.apply {
                    paint.apply {
                        // flags is assigned rather than or-ed, so strike-through replaces any
                        // other paint flags on that text view.
                        flags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

                val oldPrice = item.oldPrice

                // An oldPrice of 0.0 means there is no discount to show, and the old price is
                // hidden.
                if (oldPrice == 0.0) {
                    oldPriceText.isGone = true
                } else {
                    offTextView.isVisible = true
                    // The percent is truncated toward zero: a price of 4.99 against 9.99 gives (1
                    // - 0.4995) * 100 = 50.05, shown as 50% OFF.
                    val percent = ((1 - price / oldPrice) * 100).toInt()
                    val str = "$percent% OFF"
                    val spannableText = SpannableString(str).apply {
                        // OFF is part of str, so it is always found, and it is drawn at 69% of the
                        // text size.
                        val indexOf = str.indexOf("OFF")
                        if (indexOf >= 0) {
                            setSpan(
                                RelativeSizeSpan(0.69f),
                                indexOf,
                                indexOf + "OFF".length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    offTextView.text = spannableText
                    oldPriceText.text = "$$oldPrice"
                }

                // Prices print as the raw Double after a dollar sign, so 4.99 shows as $4.99.
                energyText.text = "×${item.point}"
                priceText.text = "$$price"

                buyButton.setOnClickListener(
                    FlashProductClickListener(
                        this@EnergyProductAdapter,
                        item,
                        position
                    )
                )
            }
        }
    }
}
