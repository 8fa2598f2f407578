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

class ImageTaskFragment : BaseBindingFragment<FragmentImageTaskBinding>() {

    /**
     * Null only when the fragment has no arguments. A missing "page" key yields 0. The value is
     * passed as the third argument of fetchTasks.
     */
    val pageState = lazy { arguments?.getInt("page") }
    val adapterHolder = lazy { TaskAdapter() }
    /**
     * Built once per fragment instance, on first access, and reused by every later collection.
     */
    val pagingDataFlow = lazy { createPagingFlow() }

    val adapter get() = adapterHolder.value

    override fun init(savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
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
            // The refresh spinner is cleared on each new PagingData, so it stops for both
            // pull-to-refresh and the error-view retry.
            pagingDataFlow.value.collectLatest { pagingData ->
                binding.swipeRefresh.isRefreshing = false
                adapter.submitData(pagingData)
            }
        }
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }
        // Only the first result's "image_id" opens the pager. The source is matched
        // case-insensitively, and any unlisted or empty source maps to CHAT. With no results or no
        // id, an error toast is shown instead.
        adapter.onTaskClick = { task ->
            task.results.firstOrNull()?.get("image_id")?.let { imageId ->
                val taskSource = when (task.task_source.uppercase()) {
                    "AVATAR" -> ShareSource.AVATAR
                    "BACKGROUND" -> ShareSource.BACKGROUND
                    else -> ShareSource.CHAT
                }
                ImagePagerActivity.start(requireActivity(), imageId, taskSource)
            } ?: toastError("图片已失效，请删除")
        }
        adapter.onRetry = { task ->
            start<ImageRequestActivity> { "image_request" to task }
        }
        adapter.onItemAction = object : TaskAdapter.TaskItemActionListener {
            override fun onCreateSimilar(task: ImageTaskResponse) {
                start<ImageRequestActivity> { "image_request" to task }
            }

            override fun onDelete(task: ImageTaskResponse) {
            }

            override fun onCheckResult(task: ImageTaskResponse) {
                // Same first-result rule as onTaskClick. A task without an image id never opens
                // the dialog.
                val firstImage = task.results.firstOrNull()?.get("image_id")
                if (firstImage == null) {
                    toastError("图片已失效，请删除")
                    return
                }
                ImageResultMarkDialog().apply {
                    arguments = Bundle().apply { putString("image_id", firstImage) }
                }.show(parentFragmentManager, "image_result_mark")
            }
        }
        adapter.onEmptyChanged = { _, _ -> }
    }

    /**
     * Inner so it can read the fragment's pageState for every page request.
     */
    inner class TaskPagingSource : PagingSourceBase<ImageTaskResponse>() {
        override suspend fun getResponse(page: Int, pageSize: Int): List<ImageTaskResponse> {
            val list = mutableListOf<ImageTaskResponse>()
            runWithTimeout(Long.MAX_VALUE) {
                val response = ApiServiceHolder.api.fetchTasks(page, pageSize, pageState.value)
                // A null data field gives an empty page rather than an error.
                list.addAll(response.data.orEmpty())
            }
            return list
        }
    }
}
