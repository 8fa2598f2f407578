/*
 * Shows a paged list of the user's download tasks and downloads a task's result file when its
 * row's download button is clicked. A Pager builds DownPagingSource pages of 20, and that flow is
 * collected into the adapter; pull-to-refresh and the error view's retry both act on that adapter.
 * On a click below SDK 29, storage permission is asked first, with permissionCallback linking the
 * launcher's result to the waiting coroutine; the download then runs in CoroutineHelper's IO scope
 * and is kept in DownloadHelper.activeDownloads under the task id. Further collectors react to
 * DownloadHelper's download, refresh and save events by handling the task again or redrawing its
 * row.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.ConcatAdapter
import com.tellevia.talky.bean.ChatDownLoad
import com.tellevia.talky.databinding.ActivityChatDownloadBinding
import com.funnyai.chatplay.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiClients
import unnamed.BaseActivity
import unnamed.ChatDownloadAdapter
import unnamed.CoroutineHelper
import unnamed.DownloadHelper
import unnamed.PagingSourceBase
import unnamed.SafeCoroutine
import unnamed.applyTopInsetMargin
import unnamed.bindStateLayout

@OptIn(ExperimentalCoroutinesApi::class)
class ChatDownloadActivity : BaseActivity<ActivityChatDownloadBinding>() {
    inner class DownPagingSource : PagingSourceBase<ChatDownLoad>() {
        override suspend fun loadPage(page: Int, pageSize: Int): List<ChatDownLoad> {
            val apiResponse = CoroutineHelper.request(Long.MAX_VALUE) {
                ApiClients.primaryApi.getDownloadTasks(page, pageSize)
            }
            // A null response or null data gives an empty list for this page instead of an error.
            return apiResponse?.data ?: emptyList()
        }
    }
    val adapterLazy by lazy {
        ChatDownloadAdapter(this@ChatDownloadActivity).also { downloadAdapter ->
            downloadAdapter.setOnDownloadClick { load ->
                val clickContext = lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext)
                val clickCoroutine = SafeCoroutine<Unit>(clickContext)
                clickCoroutine.start(CoroutineStart.DEFAULT, clickCoroutine) {
                    delay(1)
                    // On SDK 29 and above this resumes at once with true; below it, the coroutine
                    // waits for the permission dialog's result.
                    val granted = suspendCancellableCoroutine<Boolean> { continuation ->
                        if (Build.VERSION.SDK_INT >= 29) {
                            // isActive is checked so that a continuation which was already
                            // cancelled or resumed is not resumed again.
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                        } else {
                            //Android 10 以下需要先申请存储权限
                            permissionCallback = { if (continuation.isActive) continuation.resume(it) }
                            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                        }
                    }
                    if (granted) {
                        val taskId = load.id
                        val url = load.resultUrl
                        // An empty resultUrl starts no download, but the rows below are still
                        // redrawn.
                        if (url.length != 0) {
                            val ioScope = CoroutineHelper.ioScope
                            val downloadJob = SafeCoroutine<Unit>(ioScope.newCoroutineContext(ioScope.coroutineContext))
                            downloadJob.start(CoroutineStart.DEFAULT, downloadJob) {
                                DownloadHelper.download(url)
                            }
                            // The job is stored under the task id after it starts, and the final
                            // listener removes that same key again.
                            DownloadHelper.activeDownloads.put(taskId, downloadJob)
                            downloadJob.finalListeners.add { DownloadHelper.activeDownloads.remove(taskId) }
                        }
                        // This runs for every granted click, whether or not a download was
                        // started.
                        downloadAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * As the second adapter in the ConcatAdapter, this one's items appear after every paged item.
     */
    val footerAdapterLazy by lazy { ChatDownloadAdapter(this@ChatDownloadActivity) }

    val concatAdapterLazy by lazy { ConcatAdapter(adapterLazy, footerAdapterLazy) }

    val adapter: ChatDownloadAdapter get() = adapterLazy
    var permissionCallback: ((Boolean) -> Unit)? = null
    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which this
     * field initializer satisfies.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionCallback?.invoke(isGranted)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without the extra is ignored; an extra that is present but not an Int reads as
        // -1 and is still passed on.
        if (!intent.hasExtra("task_id")) return
        val taskId = intent.getIntExtra("task_id", -1)
        DownloadHelper.handleTaskEvent(taskId)
    }

    override fun initView(p0: Bundle?) {
        binding.backButton.applyTopInsetMargin()
        binding.backButton.setOnClickListener { onBackPressed() }

        binding.downloadList.adapter = concatAdapterLazy

        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.refreshLayout.setOnRefreshListener {
            //下拉刷新
            adapter.refresh()
        }

        adapter.bindStateLayout(binding.stateLayout)

        binding.stateLayout.setEmptyText(getString(R.string.no_more_list_data))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setErrorIcon(R.drawable.error_network)
        binding.stateLayout.setErrorClick {
            //重试
            adapter.retry()
        }

        // This clears the refresh spinner on every page update, including the first load and a
        // retry.
        adapter.addOnPagesUpdatedListener {
            binding.refreshLayout.isRefreshing = false
        }

        val pagingContext = lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext)
        val pagingCoroutine = SafeCoroutine<Unit>(pagingContext)
        pagingCoroutine.start(CoroutineStart.DEFAULT, pagingCoroutine) {
            delay(1)
            pagingFlowLazy.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        val downloadContext = lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext)
        val downloadCoroutine = SafeCoroutine<Unit>(downloadContext)
        downloadCoroutine.start(CoroutineStart.DEFAULT, downloadCoroutine) {
            delay(1)
            DownloadHelper.downloadEvents.collectLatest { event ->
                DownloadHelper.handleTaskEvent(event.taskId)
            }
        }
        val refreshContext = lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext)
        val refreshCoroutine = SafeCoroutine<Unit>(refreshContext)
        refreshCoroutine.start(CoroutineStart.DEFAULT, refreshCoroutine) {
            delay(1)
            DownloadHelper.refreshEvents.collectLatest { taskId ->
                val index = adapter.snapshot().indexOfFirst { it?.id == taskId }
                adapter.notifyItemChanged(index.coerceAtLeast(0).coerceAtMost(adapter.itemCount - 1))
            }
        }
        val saveContext = lifecycleScope.newCoroutineContext(lifecycleScope.coroutineContext)
        val saveCoroutine = SafeCoroutine<Unit>(saveContext)
        saveCoroutine.start(CoroutineStart.DEFAULT, saveCoroutine) {
            delay(1)
            DownloadHelper.saveEvents.collectLatest { event ->
                val index = adapter.snapshot().indexOfFirst { it?.id == event.id }
                val load = adapter.snapshot().getOrNull(index)
                if (load != null) {
                    load.status = event.status
                    load.resultUrl = event.resultUrl
                }
                adapter.notifyItemChanged(index.coerceAtLeast(0).coerceAtMost(adapter.itemCount - 1))
            }
        }
    }

    /**
     * Lazy, so the Pager is built on first collection in initView; each refresh calls the factory
     * for a new DownPagingSource.
     */
    val pagingFlowLazy by lazy {
        Pager(PagingConfig(pageSize = 20)) {
            DownPagingSource()
        }.flow
    }

    companion object {
        const val BASE_INDEX = 0

    }
}
