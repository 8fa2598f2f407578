package com.tellevia.talky.ui.activity

import android.net.Uri
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.ApiClients

class SubmitFeedbackCoroutine(private val activity: OrderFeedbackActivity) {

    class UploadImageCoroutine(
        private val activity: OrderFeedbackActivity,
        private val uri: Uri,
        private val paths: ArrayList<String>
    ) {
        suspend fun run(): Result<Unit> {
            // runCatching turns a failed upload into a failed Result instead of an exception, so
            // awaitAll does not fail and the other uploads are not cancelled. An empty path is
            // dropped silently.
            return runCatching {
                val path = activity.uploadImage(uri)
                if (path.isNotEmpty()) {
                    paths.add(path)
                }
            }
        }
    }

    suspend fun run(scope: CoroutineScope) {
        val paths = ArrayList<String>()
        // Copies the adapter's list so the uploads iterate a fixed snapshot that later edits to
        // the adapter cannot change.
        val uris = ArrayList(activity.imageAdapter.uris)
        
        val uploadJobs = uris.map { uri ->
            scope.async {
                UploadImageCoroutine(activity, uri, paths).run()
            }
        }
        uploadJobs.awaitAll()
        
        // Nothing is submitted unless at least one image uploaded. This also stops when no images
        // were picked.
        if (paths.isEmpty()) {
            activity.showToast(activity.getString(R.string.upload_image_failure))
            return
        }
        
        val binding = activity.binding
        val subject = binding.detailInput.text.toString()
        val procId = binding.orderNumberInput.text.toString()
        val email = binding.emailInput.text.toString()
        
        val api = ApiClients.primaryApi
        // The second and fourth parameters keep their default values
        val resp = api.submitFeedback(
            "Order Feedback",
            type = 9,
            content = subject,
            platform = 2,
            email = email,
            orderNo = procId,
            images = paths
        )
        
        if (resp.isSuccess()) {
            activity.showToast(activity.getString(R.string.submission_success))
            activity.finish()
        } else {
            activity.showToast(activity.getString(R.string.submission_failure))
        }
    }
}
