package com.tellevia.talky.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.ActivityDownloadAiBinding
import unnamed.ApiServiceHolder
import unnamed.BaseActivity
import unnamed.DownloadBinderFactory
import unnamed.DownloadListConsumer
import unnamed.DownloadSelectionBinder
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.tellevia.talky.bean.CreateImageTask
import unnamed.ClickUtils
import unnamed.WindowInsetsHelper2
import unnamed.launchCatching
import unnamed.startDownCoroutine

/**
 * Shows the result images of one image task, lets the user download the selection and reopens the
 * task for editing.
 */
class DownloadAiActivity : BaseActivity<ActivityDownloadAiBinding>() {

    val imageTaskHolder by lazy { intent.getParcelableExtra<CreateImageTask>("task") }
    val adapterHolder by lazy(DownloadBinderFactory())
    val items = arrayListOf<Any>()

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCatching(this, lifecycleScope) { startDownCoroutine(this) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.backButton)
        binding.backButton.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.listView.adapter = adapterHolder
        adapterHolder.selectionListener = DownloadSelectionBinder(this)
        adapterHolder.downloadListener = DownloadListConsumer(this)
        launchCatching(this, lifecycleScope) {
            // Without a task nothing is requested and the list stays empty.
            val task = imageTaskHolder ?: return@launchCatching
            val taskResponse = ApiServiceHolder.api.asTask(task.taskId)
            // A missing data map, a missing "aws_result" key or a value that is not a list all
            // give an empty list, so the adapter is still set.
            val awsResult = (taskResponse.data as Map<*, *>?)?.get("aws_result") as? List<Any> ?: emptyList()
            adapterHolder.setItems(awsResult.map { it.toString() })
        }

        binding.downloadButton.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // From Android 10 on, the download starts straight away; older versions first ask
                // for WRITE_EXTERNAL_STORAGE and PermissionResultCallback continues from the
                // result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    launchCatching(this@DownloadAiActivity, lifecycleScope) { startDownCoroutine(this) }
                    return
                }
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        })

        binding.editButton.setOnClickListener(object : ClickUtils.OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val item = imageTaskHolder
                if (item != null) {
                    val intent = Intent(this@DownloadAiActivity, AiImageActivity::class.java)
                    // The task is passed under the "task_detail" key; without a task the button
                    // does nothing.
                    intent.putExtras(bundleOf("task_detail" to item))
                    startActivity(intent)
                }
            }
        })
    }

    suspend fun loadBitmap(url: String): Bitmap? {
        // Builds the image request with hardware bitmaps disabled so the result can be copied
        val imageRequest = ImageRequest.Builder(this).data(url).memoryCacheKey(url)
            .diskCachePolicy(CachePolicy.ENABLED).allowHardware(false).build()
        val response = imageLoader.execute(imageRequest)
        val drawable = response.drawable
        // Null when the request yields no drawable; otherwise the drawable is drawn into an
        // ARGB_8888 bitmap.
        return drawable?.toBitmap(config = Bitmap.Config.ARGB_8888)
    }
}
