/*
 * Collects an order number and one or more screenshots, uploads each image, and then submits the
 * order feedback with the returned image URLs. The image grid's list holds the picked Uris
 * followed by one null entry, and the adapter draws that null entry as an "add" tile. Picking,
 * deleting and binding all keep the null entry last. On submit, images are uploaded one by one
 * through uriToUrl, which yields an empty string for a failed upload. Any failure stops the submit
 * before the feedback call and reports how many uploads failed.
 */
package com.tellevia.talky.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import coil.load
import com.tellevia.talky.databinding.ActivityOrderFeedbackBinding
import com.tellevia.talky.databinding.ItemOrderFeedbackBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import unnamed.ApiClients
import unnamed.BaseActivity
import unnamed.BaseItemAdapter
import unnamed.applyTopInsetMargin
import unnamed.launchSafely
import unnamed.setThrottledClick
import unnamed.uriToFile

class OrderFeedbackActivity : BaseActivity<ActivityOrderFeedbackBinding>() {

    /**
     * Starts with a single null entry, so an empty form shows only the add tile.
     */
    private val selectedImages = arrayListOf<Uri?>(null)

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Picking a file needs no permission, so the picker opens whatever the answer.
        imagePickerLauncher.launch("image/*")
    }

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // filterNotNull drops the trailing add slot before appending. For example, [a, null]
            // plus b becomes [a, b], and then [a, b, null] once the slot is re-added.
            val currentList = imageAdapter.items.filterNotNull().toMutableList()
            currentList.add(uri)
            // Refills the same selectedImages list, so the adapter gets the same instance each
            // time.
            imageAdapter.setItems(selectedImages.apply {
                clear()
                addAll(currentList)
                add(null)
            })
        }
    }

    internal val imageAdapter by lazy {
        OrderImageAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.applyTopInsetMargin()
        binding.back.setThrottledClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.list.adapter = imageAdapter
        imageAdapter.setItems(selectedImages)
        binding.submit.setThrottledClick {
            // This check only rejects empty text, so an order number of spaces passes.
            if (binding.orderNumber.text.isNullOrEmpty()) {
                showToast(getString(R.string.enter_order_number))
                return@setThrottledClick
            }
            if (imageAdapter.items.filterNotNull().isEmpty()) {
                showToast(getString(R.string.select_order_screenshots))
                return@setThrottledClick
            }
            launchSafely(lifecycleScope) {
                // map runs the uploads one after another in list order. The URLs therefore line up
                // with the images, and the total time grows with each image.
                val imageUrls = withContext(Dispatchers.Default) {
                    imageAdapter.items.filterNotNull().map { uriToUrl(it) }
                }
                showLoading()
                runCatching {
                    // With three images and one failed upload, check throws with a count of 1.
                    // runCatching turns that into onFailure, which toasts the message, and
                    // submitOrderFeedback is never called.
                    check(imageUrls.none { it.isEmpty() }) { getString(R.string.image_upload_failed, imageUrls.count { it.isEmpty() }) }
                    ApiClients.robotApi.submitOrderFeedback(
                        orderNo = binding.orderNumber.text.toString(),
                        proofUrls = imageUrls
                    )
                }.fold(
                    onSuccess = {
                        showToast(getString(R.string.submitted))
                        dismissLoading()
                    },
                    onFailure = {
                        dismissLoading()
                        showToast(it.localizedMessage ?: it.toString())
                    }
                )
            }
        }
    }

    override fun applyBottomInsets(view: View, compat: WindowInsetsCompat) {
        super.applyBottomInsets(view, compat)
        val imeInsets = compat.getInsets(WindowInsetsCompat.Type.ime())
        val navInsets = compat.getInsets(WindowInsetsCompat.Type.navigationBars())
        binding.space.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The spacer takes the keyboard height minus the submit button and navigation bar.
                // For example, 800 - 120 - 48 gives 632. This keeps the form above the keyboard.
                height = imeInsets.bottom - binding.submit.height - navInsets.bottom
            }
        }
    }

    /**
     * Any failure inside runCatching returns "": an unsuccessful response, a null body, or JSON
     * without data.url. Converting the Uri to a file happens before runCatching, so errors from
     * that step reach the caller.
     */
    internal suspend fun uriToUrl(uri: Uri): String {
        val file = withContext(Dispatchers.IO) { uriToFile(this@OrderFeedbackActivity, uri)!! }
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The multipart field is named "image" and carries the local file's name.
        val multipart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        return runCatching {
            val response = ApiClients.robotApi.uploadFile(multipart)
            val jsonString = response.body()
                ?.string()
            if (response.isSuccessful && jsonString != null) {
                JSONObject(jsonString)
                    .getJSONObject("data")
                    .getString("url")
            } else {
                ""
            }
        }.getOrDefault("")
    }

    /**
     * The adapter is an inner class so it can use the activity's launchers and permission check.
     */
    internal inner class OrderImageAdapter :
        BaseItemAdapter<Uri?, ItemOrderFeedbackBinding>(null) {
        override fun bindItem(
            binding: ItemOrderFeedbackBinding,
            item: Uri?,
            position: Int
        ) {
            // Only real images get a delete button. The null slot shows the add drawable instead.
            binding.delete.isVisible = item != null
            if (item == null) {
                binding.image.load(R.drawable.add_order_image)
            } else {
                binding.image.load(item) {
                    placeholder(R.drawable.collect_avatar_holder)
                    error(R.drawable.collect_avatar_holder)
                }
            }
            binding.root.setOnClickListener {
                // Only the add slot responds to taps on the item itself.
                if (item == null) {
                    // The picker opens at once when CAMERA permission is held. Otherwise permission
                    // is requested first, and the answer opens the picker.
                    if (ContextCompat.checkSelfPermission(this@OrderFeedbackActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        imagePickerLauncher.launch("image/*")
                    } else {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
            binding.delete.setOnClickListener {
                // Removes by the position captured at bind time and passes a new list. Later picks
                // rebuild selectedImages from the adapter's items, so the removal carries over.
                setItems(items.filterIndexed { index, _ -> index != position })
            }
        }
    }
}
