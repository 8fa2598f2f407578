/*
 * Shows a paged message list with a load-state footer, swipe-to-refresh, empty and error states, a
 * dismissible notice banner, a group-start button and an ad entry. Pages flow from the view
 * model's pager into pagingAdapter. Swipe, error retry and the companion flow all trigger a
 * refresh, and any page update stops the spinner. BUFFER_CONFIG is process-wide, so any caller of
 * requestRefresh reaches every live fragment view. claimEnergy requests points, retrying once,
 * then hides the ad entry and updates the user's energy.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.tellevia.talky.databinding.FragmentMessageBinding
import com.tellevia.talky.ui.activity.StartGPActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MessageFragment : BaseBindingFragment<FragmentMessageBinding>() {
    val pagingAdapter by lazy { MessageListAdapter() }

    /**
     * The list must get this wrapper rather than pagingAdapter, or the footer showing
     * pagingAdapter's load state is lost.
     */
    private val concatAdapter by lazy {
        pagingAdapter.withLoadStateFooter(
            MessageLoadStateAdapter(pagingAdapter)
        )
    }

    private val viewModel: ConversationPagingViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        binding.list.adapter = concatAdapter
        binding.srlRefresh.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.srlRefresh.setOnRefreshListener {
            pagingAdapter.refresh()
        }
        binding.stateLayout.setEmptyText(getString(R.string.text_empty))
        binding.stateLayout.setEmptyIcon(R.drawable.msg_empty)
        binding.stateLayout.setEmptyBtnText(getString(R.string.go_chat))
        binding.stateLayout.setEmptyClick {
            (activity as? BaseActivity<*>)?.startEnergyActivity()
        }
        binding.stateLayout.setErrorClick { pagingAdapter.refresh() }
        pagingAdapter.bindStateLayout(binding.stateLayout)
        pagingAdapter.clickHandler = this::dispatchFunction
        //显示公告
        val system = AppSettings.system
        val notice = system?.appNotice ?: ""
        binding.notice.text = notice
        // Shown only when the text is non-empty and differs from the last dismissed one. For
        // example, stored "A" and current "B" makes it visible, and dismissing then stores "B".
        binding.noticeLayout.visibility =
            if (notice.isNotEmpty() && AppSettings.notice != notice) View.VISIBLE else View.GONE
        binding.noticeRemove.setOnClickListener(object : ClickThrottle.SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Storing the current text keeps the banner hidden on later views until the notice
                // text changes.
                AppSettings.notice = notice
                binding.noticeLayout.visibility = View.GONE
            }
        })
        // Each item reported through owner has its id recorded in the view model.
        pagingAdapter.owner = { viewModel.addSelectedId(it.id) }
        //关闭状态再打开回来刷新
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.conversationPager.collectLatest {
                pagingAdapter.submitData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1)
            // With a replay of 1, each new view's collector receives the last request again, so a
            // recreated view refreshes once.
            BUFFER_CONFIG.collectLatest {
                // Requests made while paused wait here and refresh on return to resumed.
                whenResumed {
                    pagingAdapter.refresh()
                }
            }
        }
        binding.startGroup.setOnClickListener(object : ClickThrottle.SingleClickListener() {
            override fun onSingleClick(view: View) {
                val intent = Intent(context, StartGPActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            }
        })
        pagingAdapter.addOnPagesUpdatedListener {
            // This runs on every page update, not only swipe-driven ones, so the spinner cannot
            // stay stuck after an error retry.
            binding.srlRefresh.isRefreshing = false
        }
        binding.messageAd.setOnClickListener(object : ClickThrottle.SingleClickListener() {
            override fun onSingleClick(view: View) {
                launchTask(lifecycleScope) {
                    showAd()
                }
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1)
            AppDispatchers.showAdEntry.collectLatest {
                binding.messageAd.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Calls getPoint at most twice, retrying only when the first response is null or unsuccessful.
     * A null response counts as failure. On success, flash defaults to 0 in the toast, and energy
     * is updated only when data is non-null.
     */
    suspend fun claimEnergy() {
        var apiResponse =
            ApiClients.primaryApi.getPoint("ad_in_chat_page", null)
        if (apiResponse?.isSuccess != true) {
            apiResponse =
                ApiClients.primaryApi.getPoint("ad_in_chat_page", null)
        }
        if (apiResponse?.isSuccess == true) {
            // Cancelling the previous job keeps a single pending hide emission. It runs on
            // appScope, so it completes even if this fragment is gone.
            AppDispatchers.adJob?.cancel()
            AppDispatchers.adJob = AppScopes.appScope.launch {
                AppDispatchers.showAdEntry.emit(false)
            }
            val energy = apiResponse?.data
            val flash = energy?.flash ?: 0
            showToast(getString(R.string.congratulations_energy, flash))
            if (null != energy) AppUserManager.updateUserEnergy(energy.surplus)
        } else {
            showToast(getString(R.string.energy_fetch_failed))
        }
    }

    companion object {
        /**
         * Replay 1 plus 5 extra slots lets tryEmit buffer requests without suspending. With no
         * collector, it only replaces the replayed value.
         */
        val BUFFER_CONFIG = MutableSharedFlow<Boolean>(1, 5)

        fun requestRefresh() {
            // The Boolean from tryEmit is ignored, so a request rejected by a full buffer is
            // dropped silently.
            BUFFER_CONFIG.tryEmit(true)
        }
    }
}
