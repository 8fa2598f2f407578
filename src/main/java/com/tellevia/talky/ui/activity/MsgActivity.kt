/*
 * Shows messages as a paged, pull-to-refresh list whose empty and error states come from a bound
 * state layout. A lazily built Pager creates a ConversationPagingSource for each load generation.
 * initView collects its PagingData stream and hands it to the adapter, clearing the refresh
 * spinner on each emission. onResume reloads the adapter every time the screen comes back and
 * launches the unread refresh. The unread button starts the message-clearing task.
 */
package com.tellevia.talky.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.tellevia.talky.bean.CenterMsg
import com.tellevia.talky.databinding.ActivityMsgBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ApiClients
import unnamed.BaseActivity
import unnamed.PagingSourceBase as BasePagingSource
import unnamed.CenterMsgAdapter
import unnamed.CoroutineUtils
import unnamed.LaunchUtils
import unnamed.MsgRefreshListener
import unnamed.RefreshUnreadCoroutine
import unnamed.WindowInsetsHelper2
import unnamed.ViewModelFactoryAction
import unnamed.RoleAction
import unnamed.ClearMessagesCoroutine
import unnamed.bindStateLayout

/**
 * 消息
 */
class MsgActivity : BaseActivity<ActivityMsgBinding>() {

    val adapter: CenterMsgAdapter by lazy {
        CenterMsgAdapter()
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * This is built once, on first use. The factory lambda makes a new paging source whenever the
     * adapter refreshes or the current source is invalidated.
     */
    private val pagingFlow: Flow<PagingData<CenterMsg>> by lazy {
        Pager(PagingConfig(pageSize = 20)) {
            ConversationPagingSource()
        }.flow
    }

    override fun onResume() {
        super.onResume()
        // The adapter reloads on every resume, so the list is fetched again whenever the screen
        // returns.
        adapter.refresh()
        lifecycleScope.launch(block = RefreshUnreadCoroutine(null, this))

    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        binding.back.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.listMsg.adapter = adapter
        binding.stateLayout.setEmptyText(getString(R.string.center_msg_empty))
        binding.stateLayout.setEmptyIcon(R.drawable.msg_empty)
        // An empty first page shows "No messages yet.", a failed one the error state.
        adapter.bindStateLayout(binding.stateLayout)
        // Retry re-runs the load that failed instead of starting a fresh refresh.
        binding.stateLayout.setErrorClick {
            adapter.retry()
        }
        lifecycleScope.launch {
            // lifecycleScope runs the launch at once on the main thread until its first
            // suspension. This delay suspends it, so the rest of initView, including the refresh
            // listener, is set up before collecting begins.
            delay(1)
            // collectLatest cancels a pending submitData when a newer PagingData arrives. Each
            // arrival also stops the spinner.
            pagingFlow.collectLatest {
                binding.refreshLayout.isRefreshing = false
                adapter.submitData(it)
            }
        }

        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.refreshLayout.setOnRefreshListener(MsgRefreshListener(this))

        adapter.listener = RoleAction(
            this, 1
        )

        adapter.stateListener = ViewModelFactoryAction(
            this, 1)

        binding.unread.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                LaunchUtils.launchTask(
                    this@MsgActivity,
                    lifecycleScope,
                    ClearMessagesCoroutine(null, this@MsgActivity)
                )
            }
        })
    }

    /**
     * 分页加载,返回消息列表
     */
    inner class ConversationPagingSource : BasePagingSource<CenterMsg>() {

        override suspend fun loadPage(page: Int, pageSize: Int): List<CenterMsg> {
            val dataList = mutableListOf<CenterMsg>()
            // A null response, or null data or list, adds nothing, so the page comes back empty
            // rather than failing.
            CoroutineUtils.runWithTimeout(Long.MAX_VALUE) {
                ApiClients.primaryApi.getMessageList(page, pageSize)?.let {
                    dataList.addAll(it.data?.list ?: emptyList())
                }
            }
            return dataList
        }

    }


}
