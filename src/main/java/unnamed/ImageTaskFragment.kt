/*
 * Shows a paged, pull-to-refresh list of image-generation tasks, optionally filtered by the
 * "status" argument. A Pager creates a TaskPagingSource, which asks
 * ApiServiceHolder.api.fetchTasks for each page. The fragment collects the resulting PagingData
 * flow into ImageTaskAdapter. The adapter's callbacks route taps to the image request screen, the
 * download screen, or TaskClickHandler.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.FragmentImageTaskBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.tellevia.talky.bean.CreateImageTask
import com.tellevia.talky.ui.activity.AiImageActivity as ImageRequestActivity
import com.tellevia.talky.ui.activity.DownloadAiActivity

class ImageTaskFragment : BaseBindingFragment<FragmentImageTaskBinding>() {

    /**
     * Null when the fragment has no "status" argument (the all-tasks tab). The value is passed as
     * the third argument of fetchTasks.
     */
    val pageState = lazy { arguments?.takeIf { it.containsKey("status") }?.getInt("status") }
    val adapterHolder = lazy { ImageTaskAdapter() }
    /**
     * Built once on first access, so every later collection reuses the same Pager flow.
     */
    val pagingDataFlow = lazy { createPagingFlow() }

    val adapter get() = adapterHolder.value

    /**
     * Pages hold 20 items, and the factory lambda makes a fresh TaskPagingSource whenever the
     * Pager needs one, such as after a refresh.
     */
    private fun createPagingFlow() = Pager(PagingConfig(pageSize = 20)) { TaskPagingSource() }.flow

    override fun init(savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
        adapter.bindStateLayout(binding.stateLayout) // empty list: the "go generate" state
        binding.stateLayout.setEmptyText(getString(R.string.image_task_empty))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setErrorClick { adapter.refresh() }
        binding.stateLayout.setEmptyBtnText(getString(R.string.go_generate))
        binding.stateLayout.setEmptyClick {
            startActivity(Intent(requireContext(), ImageRequestActivity::class.java))
        }

        lifecycleScope.launch {
            // Defer collection by one millisecond
            delay(1)
            // collectLatest drops the work on an older PagingData as soon as a newer one arrives,
            // so only the latest list is submitted.
            pagingDataFlow.value.collectLatest { pagingData ->
                binding.swipeRefresh.isRefreshing = false
                adapter.submitData(pagingData)
            }
        }
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        // A swipe and the error state's click both call adapter.refresh(). The spinner is cleared
        // when the next PagingData reaches the collector above.
        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }
        // A done task (status 0) opens its images in DownloadAiActivity.
        adapter.onTaskClick = { task ->
            if (task.status == 0) startActivity(Intent(requireContext(), DownloadAiActivity::class.java).putExtras(bundleOf("task" to task)))
        }
        // Retry and create-similar both reopen the request screen with the task under
        // "task_detail".
        adapter.onRetry = { task ->
            startActivity(Intent(requireContext(), ImageRequestActivity::class.java).putExtras(bundleOf("task_detail" to task)))
        }
        adapter.onItemAction = object : ImageTaskAdapter.TaskItemActionListener {
            override fun onCreateSimilar(task: CreateImageTask) {
                startActivity(Intent(requireContext(), ImageRequestActivity::class.java).putExtras(bundleOf("task_detail" to task)))
            }

            override fun onDelete(task: CreateImageTask) {
                // Deletion is handed to TaskClickHandler, with 0 as its second argument.
                TaskClickHandler(this@ImageTaskFragment, 0).invoke(task)
            }

            // Reuses onTaskClick, so checking a result only navigates for tasks with status 0.
            override fun onCheckResult(task: CreateImageTask) = adapter.onTaskClick(task)
        }
    }

    inner class TaskPagingSource : PagingSourceBase<CreateImageTask>() {
        override suspend fun loadPage(page: Int, pageSize: Int): List<CreateImageTask> {
            val list = mutableListOf<CreateImageTask>()
            run {
                // pageState is lazy, so the status filter is read from the arguments on the first
                // load and kept after that. A null data field gives an empty page, and errors
                // thrown by fetchTasks are not caught here.
                val response = ApiServiceHolder.api.fetchTasks(page, pageSize, pageState.value)
                list.addAll(response.data.orEmpty())
            }
            return list
        }
    }
}
