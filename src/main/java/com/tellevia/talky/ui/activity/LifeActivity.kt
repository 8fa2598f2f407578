/*
 * Shows a lifetime purchase screen: a list of LifeState.configs, the price from LifeState.price,
 * and a buy button. A missing product id closes the screen at once. A zero price triggers a fetch
 * that saves the result back into LifeState and redraws the label. Buying builds a FlashProduct,
 * reports the purchase intent and hands off to EnergyViewModel.pay, whose events flow closes the
 * screen when it emits true.
 */
package com.tellevia.talky.ui.activity

import android.icu.text.DecimalFormat
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.bean.FlashProduct
import com.tellevia.talky.bean.LifeConfig
import com.tellevia.talky.databinding.ActivityLifeBinding
import com.tellevia.talky.databinding.ItemLifeActivityBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import unnamed.ApiClients
import unnamed.BaseActivity
import unnamed.BaseItemAdapter
import unnamed.CallbackCoroutine
import unnamed.EnergyViewModel
import unnamed.LaunchUtils
import unnamed.LifeState
import unnamed.PriceErrorListener
import unnamed.applyTopInsetMargin
import unnamed.collectFlow
import kotlinx.coroutines.newCoroutineContext
import unnamed.throttleClicks

class LifeActivity : BaseActivity<ActivityLifeBinding>() {
    /**
     * Activity-scoped, so pay and the events flow share one instance for the screen's lifetime.
     */
    private val viewModel: EnergyViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = LifeConfigAdapter()
        adapter.setItems(LifeState.configs)
        // This check runs before any binding setup, so a finished activity never wires its buttons
        // or starts a price request.
        if (LifeState.price?.vipProductId.isNullOrEmpty()) {
            finish()
            return
        }

        with(binding) {
            back.applyTopInsetMargin()
            title.applyTopInsetMargin()
            lifes.adapter = adapter
            back.throttleClicks {
                finish()
            }
            // Shows at most two decimal places, drops trailing zeros, then appends "$": 4.5 shows
            // "4.5$", 9.999 rounds to "10$", and a null price shows "0$".
            price.text = DecimalFormat("#.##").format(LifeState.price?.price ?: 0) + "$"
            if (LifeState.price == null || LifeState.price?.price == 0.0) {
                LaunchUtils.launchWithErrors(this@LifeActivity, lifecycleScope) {
                    showLoading()
                    val result = ApiClients.primaryApi.getVipProductId()?.data
                    if (result != null) {
                        LifeState.savePrice(result)
                        price.text =
                            DecimalFormat("#.##").format(LifeState.price?.price ?: 0) + "$"
                    }
                    result
                }.errorListeners.add(PriceErrorListener(this@LifeActivity))
            }

            buy.throttleClicks {
                LaunchUtils.launchSafely(this@LifeActivity, lifecycleScope) {
                    // The cached price is used first; otherwise the product is fetched and saved,
                    // and runCatching turns a failed request into null so the toast-and-finish
                    // branch handles it.
                    val product = LifeState.price ?: kotlin.runCatching {
                        ApiClients.primaryApi.getVipProductId()?.data.also {
                            LifeState.savePrice(it)
                        }
                    }.getOrNull()
                    if (product == null) {
                        showToast(getString(R.string.lifetime_error))
                        finish()
                        return@launchSafely
                    }
                    // The product's vipProductId is carried in the appleId field.
                    val flashProduct = FlashProduct(
                        price = product.price,
                        appleId = product.vipProductId
                    )
                    ApiClients.primaryApi.reportBuyVip()
                    viewModel.pay(this@LifeActivity, flashProduct)
                }
            }
        }
        val scope = lifecycleScope
        val coroutine = CallbackCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        // Collection runs in the lifecycleScope context, and delay(1) suspends once before it
        // starts.
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            delay(1)
            collectFlow(viewModel.events) {
                if (it) {
                    finish()
                }
            }
        }
    }


    class LifeConfigAdapter : BaseItemAdapter<LifeConfig, ItemLifeActivityBinding>(null) {
        override fun bindItem(
            binding: ItemLifeActivityBinding,
            item: LifeConfig,
            position: Int
        ) {
            binding.rootView.text = item.content
        }
    }

}
