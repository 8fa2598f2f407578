/*
 * Shows the task list, loading it on creation with a loading indicator and again after a short
 * wait on each later resume. requestTask allows one load at a time: it skips when the stored
 * loadJob is still active, and it attaches a TaskLoadFinishedListener to each new load. A separate
 * coroutine in the lifecycle scope collects the ad-entry flag into the adapter.
 */
package com.tellevia.talky.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.funnyai.chatplay.R
import com.tellevia.talky.databinding.ActivityTaskBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.newCoroutineContext
import unnamed.AppDispatchers
import unnamed.BaseActivity
import unnamed.CallbackCoroutine
import unnamed.TaskAdapter
import unnamed.TaskClickHandler
import unnamed.TaskLoadFinishedListener
import unnamed.ThrottledClickListener
import unnamed.applyTopInsetMargin

class TaskActivity : BaseActivity<ActivityTaskBinding>() {
    val adapter by lazy { TaskAdapter() }
    var loadJob: CallbackCoroutine<Unit>? = null
    /**
     * Skips the reload on the first onResume, since initView has already requested the list.
     */
    private var firstLoad: Boolean = true

    override fun onResume() {
        super.onResume()
        if (!firstLoad) {
            val scope = lifecycleScope
            val coroutine = CallbackCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
            coroutine.start(CoroutineStart.DEFAULT, coroutine) {
                delay(1)
                // After the 500 ms wait the activity must still be resumed, so a pause during the
                // wait cancels the silent reload.
                delay(500)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) requestTask(false)
            }
        }
        firstLoad = false
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.applyTopInsetMargin()
        binding.image.applyTopInsetMargin()
        binding.back.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.tasks.adapter = adapter
        requestTask(true)
        adapter.clickHandler = TaskClickHandler(this, 1)
        // The chat-page ad row is on while Main's chat page shows its ad entry.
        val scope = lifecycleScope
        val coroutine = CallbackCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            AppDispatchers.showAdEntry.collect {
                adapter.adChatEnabled = it
                // The button text is reset with the "get" string each time the flag emits.
                adapter.updateButtonText(getString(R.string.get))
            }
        }
    }

    fun requestTask(block: Boolean) {
        // The loading indicator is shown even when the request is then skipped because a load is
        // already running.
        if (block) showLoading()
        val loadJob = loadJob
        if (loadJob != null && loadJob.isActive) return
        val scope = lifecycleScope
        val coroutine = CallbackCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) {
            TaskListLoader(this@TaskActivity)()
        }
        coroutine.finalListeners.add(TaskLoadFinishedListener(this))
        // Stored so the next call can tell whether this load is still active.
        this.loadJob = coroutine
    }
}
