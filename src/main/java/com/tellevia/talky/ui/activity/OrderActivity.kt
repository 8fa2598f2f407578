/*
 * Shows a paged list of order records for one month and one order type, with pull-to-refresh and
 * an empty or error state layout. initView wires everything once: the paging adapter's load states
 * drive the state layout, each page update ends the refresh spinner, and paging data from
 * OrderViewModel is collected and submitted to the adapter. The type and time pickers are dialogs
 * that report back through a "refresh" fragment result carrying type, year and month. That result
 * makes the view model reload and the time label update. The adapter's callback opens
 * OrderFeedbackActivity.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.tellevia.talky.databinding.ActivityOrderBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import unnamed.BaseActivity
import unnamed.CallbackCoroutine
import unnamed.OrderPagingAdapter
import unnamed.OrderRefreshListener
import unnamed.OrderTimePresenter
import unnamed.OrderTypeDialog
import unnamed.OrderViewModel
import unnamed.applyTopInsetMargin
import unnamed.bindStateLayout
import unnamed.updateState
import unnamed.setThrottledClick

class OrderActivity : BaseActivity<ActivityOrderBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModels<OrderViewModel>()

    /**
     * The callback given to the adapter starts OrderFeedbackActivity with no extras, so that
     * screen opens empty whichever record triggered it.
     */
    val pagingAdapter by lazy { OrderPagingAdapter {
        startActivity(Intent(this, OrderFeedbackActivity::class.java))
    } }

    /**
     * Wraps only pagingAdapter, and the RecyclerView is given this wrapper rather than the paging
     * adapter itself.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(pagingAdapter)
    }

    @OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
    override fun initView(savedInstanceState: Bundle?) {
        binding.top.applyTopInsetMargin()
        binding.back.setThrottledClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.records.adapter = concatAdapter

        pagingAdapter.addLoadStateListener { loadStates ->
            val refresh = loadStates.refresh
            // The list counts as empty only when refresh has finished without error and no rows
            // came back, so the empty view never shows during loading or on error.
            val isEmpty = refresh is LoadState.NotLoading && pagingAdapter.itemCount == 0
            binding.stateLayout.updateState(refresh, isEmpty)
        }
        pagingAdapter.bindStateLayout(binding.stateLayout)
        binding.srlRefresh.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.stateLayout.setEmptyText(getString(R.string.no_records))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setErrorIcon(R.drawable.error_network)
        // Retry re-runs the failed load in the paging adapter instead of rebuilding the data.
        binding.stateLayout.setErrorClick {
            pagingAdapter.retry()
        }
        // The spinner is turned on by hand because the first load starts at once. It is turned off
        // by the pages-updated listener below, not by the refresh listener.
        binding.srlRefresh.isRefreshing = true
        binding.srlRefresh.setOnRefreshListener(OrderRefreshListener(this))
        pagingAdapter.addOnPagesUpdatedListener {
            binding.srlRefresh.isRefreshing = false
        }
        // The month is zero-padded to two digits, so month 3 shows as 03.
        binding.time.text = String.format("%d-%02d",
            viewModel.year, viewModel.month)
        binding.type.text = getString(R.string.all)
        // Collect paging data in a coroutine bound to the activity's lifecycle scope
        val coroutine = CallbackCoroutine<Unit>(lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            delay(1)
            // collectLatest drops a submitData still running for older paging data when the view
            // model emits a new one after a refresh.
            viewModel.pagingData.collectLatest {
                pagingAdapter.submitData(it)
            }
        }
        // Results arrive under the key "refresh". Missing keys fall back to type 0, month 1 and a
        // fixed year.
        supportFragmentManager.setFragmentResultListener("refresh", this) { _, result ->
            lifecycleScope.launch {
                delay(1)
                viewModel.refreshData(result.getInt("type", 0),
                    result.getInt("year", 2026), result.getInt("month", 1))
                // The label is rewritten after refreshData returns, so it shows the year and month
                // the view model holds at that point.
                binding.time.text = String.format("%d-%02d",
                    viewModel.year, viewModel.month)
            }
        }
        binding.type.setThrottledClick {
            OrderTypeDialog().showSafely(supportFragmentManager)
        }
        binding.time.setThrottledClick {
            OrderTimePresenter().showSafely(supportFragmentManager)
        }
    }

}
