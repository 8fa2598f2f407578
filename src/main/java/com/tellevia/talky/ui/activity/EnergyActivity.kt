/*
 * Store screen for buying energy. It shows the user's balance, which is updated on every user-data
 * change, and a product list fetched from the primary API, with the optional first-pay offer
 * placed ahead of the regular products. Tapping a product row sends it to the view model's pay.
 * The buy button in each row goes to ItemClickHandler. A watch-ads section appears only when
 * AdLimitManager allows ads on the buy page. After a successful reward, showAd raises the local ad
 * counter, refreshes the counter text and updates the energy balance. A promotional dialog opens
 * at most once per day when a user is present.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tellevia.talky.bean.FlashProduct
import com.tellevia.talky.databinding.ActivityEnergyBinding
import com.tellevia.talky.databinding.ItemEnergyBinding
import com.funnyai.chatplay.R
import unnamed.AdLimitManager
import unnamed.AdPage
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.AppUserManager
import unnamed.BaseActivity
import unnamed.BaseItemAdapter
import unnamed.EnergyViewModel
import unnamed.FunnyActivityDialogFragment
import unnamed.FunnyActivityManager
import unnamed.ItemClickHandler
import unnamed.ProductAdapterFactory
import unnamed.RefreshBalanceCoroutine
import unnamed.ShowAdCoroutine
import unnamed.ClickUtils
import unnamed.WindowInsetsHelper2
import unnamed.launchCatching

class EnergyActivity : BaseActivity<ActivityEnergyBinding>() {

    val viewModel by viewModels<EnergyViewModel>()

    val adapterHolder by lazy(ProductAdapterFactory(this, 1))

    /**
     * The adapter is created with no items; the product fetch in initView fills it.
     */
    val productAdapter = object : BaseItemAdapter<FlashProduct, ItemEnergyBinding>(null) {
        override fun bindItem(binding: ItemEnergyBinding, item: FlashProduct, position: Int) {
            // Assigning the flag, rather than adding it with or, replaces any other paint flags.
            // The old price is drawn struck through.
            binding.oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // An old price of 0.0 means there is no discount. The old price is hidden, and neither
            // badge is made visible or given text.
            if (item.oldPrice == 0.0) {
                binding.oldPrice.visibility = View.GONE
            } else {
                // Type 1 shows the first-top-up badge with its layout text and shrinks the word
                // "top-up" to 69% size. Any other type shows a computed percentage badge instead.
                if (item.type == 1) {
                    binding.firstOff.visibility = View.VISIBLE
                    val text = binding.firstOff.text.toString()
                    val spannable = SpannableString(text)
                    // indexOf returns -1 when the text lacks the word, and then no span is
                    // applied.
                    val finish = text.indexOf("top-up")
                    if (finish >= 0) {
                        val start = finish <= finish + "top-up".length
                        if (start) {
                            spannable.setSpan(
                                RelativeSizeSpan(0.69f),
                                finish,
                                finish + "top-up".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.firstOff.text = spannable
                } else {
                    binding.off.visibility = View.VISIBLE
                    // toInt truncates. Price 4.99 against old price 9.99 gives (1 - 0.4995) * 100
                    // = 50.05, which shows as "50% OFF".
                    val discount = ((1 - item.price / item.oldPrice) * 100).toInt()
                    val text = "$discount% OFF"
                    val spannable = SpannableString(text)
                    val finish = text.indexOf("OFF")
                    if (finish >= 0) {
                        val start = finish <= finish + "OFF".length
                        if (start) {
                            spannable.setSpan(
                                RelativeSizeSpan(0.69f),
                                finish,
                                finish + "OFF".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.off.text = spannable
                }
                // The first $ is a literal and ${} inserts the Double, so 9.99 shows as "$9.99".
                binding.oldPrice.text = "$${item.oldPrice}"
            }

            binding.energy.text = "\u00d7${item.point}"

            binding.price.text = "$${item.price}"

            binding.buyButton.setOnClickListener(ItemClickHandler(this, item, position))

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These flags let the layout draw under a transparent status bar. The back button is
        // therefore pushed down by the top inset margin below.
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT

        WindowInsetsHelper2.applyTopInsetMargin(binding.backButton)

        // The callback runs on each user-data change. Each run rewrites the balance and starts a
        // new icon coroutine.
        AppUserManager.observeUserDataChanged(this) {
            // The balance reads as a multiplication sign before the energy, so 30 shows as "×30".
            binding.balanceText.text = "\u00d7${it.point}"
            // Starts a coroutine on the lifecycle scope that shows the activity icon once it is loaded
            lifecycleScope.launch {
                delay(1L)
                // When getIconTask returns null, the icon is shown without waiting.
                FunnyActivityManager.getIconTask()?.join()
                FunnyActivityManager.showIcon(binding.activityIcon)
            }
        }
        binding.backButton.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // The refresh is requested after the observer above is registered, so the refreshed user
        // data can reach it.
        AppUserManager.refreshUser()
        binding.refreshBalanceLayout.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Starts the balance refresh on the lifecycle scope
                lifecycleScope.launch(block = RefreshBalanceCoroutine(this@EnergyActivity))
            }
        })

        binding.orderFeedbackButton.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val intent = Intent(this@EnergyActivity, OrderFeedbackActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            }
        })

        binding.transactionButton.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val intent = Intent(this@EnergyActivity, OrderActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            }
        })
        // The dialog needs a user, a ready activity and no earlier showing today. lastDialog is
        // stored before showing, so reopening the screen on the same day skips the dialog.
        if (AppSettings.appUser != null) {
            if (FunnyActivityManager.isActivityReady() && AppSettings.lastDialog != AppSettings.today) {
                AppSettings.lastDialog = AppSettings.today
                FunnyActivityDialogFragment().showSafely(supportFragmentManager)
            }
        }


        launchCatching(this, lifecycleScope) {
            // If the call or its data returns null, the list is left unchanged. For example, a
            // first-pay offer plus three products gives four rows, with the offer at position 0.
            ApiClients.primaryApi.getProductList()?.data?.let { product ->
                val adapterList = mutableListOf<FlashProduct>()
                product.firstPay?.let {
                    adapterList.add(it)
                }
                adapterList.addAll(product.list)
                productAdapter.setItems(adapterList)
            }
        }

        binding.dragView.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FunnyActivityDialogFragment().showSafely(supportFragmentManager)
            }
        })

        binding.energyList.adapter = productAdapter

        productAdapter.itemClickListener = { product, _ -> viewModel.pay(this, product) }

        // The ad section stays hidden unless ads are allowed on the buy page; only then is its
        // counter text filled in.
        if (AdLimitManager.isAHit(AdPage.BUY)) {
            binding.adLayout.visibility = View.VISIBLE
            updateEnergyText()
        }

        binding.adLayout.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // When the limit is reached, a toast is shown and no ad coroutine starts.
                if (AdLimitManager.isLimited()) {
                    showToast(getString(R.string.limit_reached))
                    return
                }

                launchCatching(
                    this@EnergyActivity,
                    lifecycleScope,
                    ShowAdCoroutine(this@EnergyActivity)
                )
            }
        })
    }

    /**
     * getPoint is retried once on failure, so at most two requests are made. The non-null
     * assertion throws if the API returns null.
     */
    suspend fun showAd() {
        var tryCount = 0
        var result = ApiClients.primaryApi.getPoint("ad_in_buy_page", null)!!
        while (!result.isSuccess && tryCount < 1) {
            result = ApiClients.primaryApi.getPoint("ad_in_buy_page", null)!!
            tryCount += 1
        }
        if (result.isSuccess) {
            // The counter rises by one, for example from 2 to 3, and its date is set to today.
            val callTimes = AdLimitManager.adFlashCallTimes + 1
            AdLimitManager.adFlashCallTimes = callTimes
            AdLimitManager.adFlashCallTimesDate = AppSettings.today
            updateEnergyText()
            showToast(
                getString(
                    R.string.congratulations_energy,
                    result.data?.flash ?: 0
                )
            )
            result.data?.let {
                // surplus becomes the user's new energy value.
                AppUserManager.updateUserEnergy(it.surplus)
            }
        } else {
            showToast(getString(R.string.energy_fetch_failed))
        }
    }

    /**
     * Fills the counter text with the ads watched so far and the user's maximum. The maximum is 5
     * when there is no user or the user has no maximum.
     */
    fun updateEnergyText() {
        binding.adCountText.text = getString(
            R.string.by_watching_ads,
            AdLimitManager.adFlashCallTimes,
            AppSettings.appUser?.adBuyPageMaxNum ?: 5
        )

        // This only makes the cover visible and never hides it, so once it appears it stays for
        // the rest of this activity.
        if (AdLimitManager.isLimited()) {
            binding.coverLimitView.visibility = View.VISIBLE
        }
    }

}
