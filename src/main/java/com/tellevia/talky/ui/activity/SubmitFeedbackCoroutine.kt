/*
 * Submits the two feedback forms to the report endpoint of ApiClients.primaryApi and shows a toast
 * with the outcome, closing the screen only on success. For the order form, run first resolves
 * each selected image URI through uriToUrl in parallel async coroutines that all append to one
 * shared path list. It then waits for every one of them before building the report.
 */
package com.tellevia.talky.ui.activity

import android.net.Uri
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.ApiClients

class SubmitFeedbackCoroutine(private val activity: OrderFeedbackActivity) {

    companion object {
        /** FeedbackActivity's submit: the chosen reason and text go to the report endpoint for its bot. */
        operator fun invoke(activity: FeedbackActivity, unused: Any?): suspend CoroutineScope.() -> Unit = {
            val binding = activity.binding
            val resp = ApiClients.primaryApi.report(reasonContent = activity.selectedType, botId = activity.intent.getIntExtra("botId", -1),
                reasonId = activity.selectedId, taskId = activity.commentOptions.value as Int, detail = binding.comments.text.toString(), type = activity.selectedId, email = binding.email.text.toString())
            if (resp?.isSuccess == true) {
                activity.showToast(activity.getString(R.string.submission_success))
                activity.finish()
            } else activity.showToast(activity.getString(R.string.submission_failure))
        }
    }

    class UploadImageCoroutine(
        private val activity: OrderFeedbackActivity,
        private val uri: Uri,
        private val paths: ArrayList<String>
    ) {
        /**
         * runCatching turns any exception from uriToUrl into a failed Result, so one bad image
         * does not cancel its siblings in awaitAll. A path that comes back empty is dropped the
         * same way.
         */
        suspend fun run(): Result<Unit> {
            return runCatching {
                val path = activity.uriToUrl(uri)
                if (path.isNotEmpty()) {
                    paths.add(path)
                }
            }
        }
    }

    suspend fun run(scope: CoroutineScope) {
        val paths = ArrayList<String>()
        // Null slots in the adapter's item list are skipped, so only real image URIs are uploaded.
        val uris = ArrayList(activity.imageAdapter.items.filterNotNull())
        
        val uploadJobs = uris.map { uri ->
            scope.async {
                UploadImageCoroutine(activity, uri, paths).run()
            }
        }
        uploadJobs.awaitAll()
        
        // This is reached both when no image was chosen and when every upload failed or returned
        // an empty path, so the report is never sent without at least one image path.
        if (paths.isEmpty()) {
            activity.showToast(activity.getString(R.string.upload_image_failure))
            return
        }
        
        val binding = activity.binding
        val subject = binding.etDetail.text.toString()
        val procId = binding.orderNumber.text.toString()
        val email = binding.email.text.toString()
        
        val api = ApiClients.primaryApi
        // bot_id and task_id keep their default values
        val resp = api.report(
            "Order Feedback",
            reasonId = 9,
            type = 9,
            detail = subject,
            email = email,
            appleOrderId = procId,
            imageList = paths
        )
        
        // resp may be null, and only an explicit isSuccess of true counts as success.
        if (resp?.isSuccess == true) {
            activity.showToast(activity.getString(R.string.submission_success))
            activity.finish()
        } else {
            activity.showToast(activity.getString(R.string.submission_failure))
        }
    }
}
