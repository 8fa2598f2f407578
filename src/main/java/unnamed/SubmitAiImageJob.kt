/*
 * Reads AiImageActivity's inputs and selections into an ordered parameter map, sends it through
 * the activity's view model, and acts on the returned code. The tab and the face switch choose the
 * workflow type, tab 0 adds the chosen tag prompts and tab 1 adds free text. When the face switch
 * is selected, the face image path goes up with the parameters, otherwise they are posted as JSON.
 * A code of -1 leads to EnergyActivity, 1 opens CreateImageDialog, and any other code shows a
 * network error.
 */
package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.tellevia.talky.ui.activity.AiImageActivity
import com.tellevia.talky.ui.activity.EnergyActivity
import com.funnyai.chatplay.R
import java.util.Collections

class SubmitAiImageJob(private val activity: AiImageActivity) {

    suspend fun submit() {
        val binding = activity.binding
        val selectedOptions = activity.selectedValues

        val params = LinkedHashMap<String, Any?>()

        // The workflow needs llPub visible as well, while the upload below checks only the switch.
        // Example: tab 1 with llPub shown and the switch selected gives pure_image_to_image.
        val workflowType: String = if (binding.llPub.isVisible && binding.switchFace.isSelected) {
            if (activity.tabIndex == 0) "image_to_image" else "pure_image_to_image"
        } else {
            if (activity.tabIndex == 0) "text_to_image" else "pure_text_to_image"
        }

        if (activity.tabIndex == 1) {
            params["text_input"] = binding.etIntroduce.text.toString()
        }
        params["workflow_type"] = workflowType
        // Empty or non-numeric fields fall back to defaults, so an age of "abc" is sent as 18.
        params["age"] = binding.etAge.text.toString().toIntOrNull() ?: 18
        params["height"] = binding.etHeight.text.toString().toIntOrNull() ?: 165
        params["num"] = binding.number.text.toString().toIntOrNull() ?: 1
        params["is_nsfw"] = if (binding.nsfw.isSelected && AppUserManager.isAppAvailable()) 1 else 0
        params["gender"] = activity.gender

        params["model"] = activity.selectedStyleName
        params["type"] = activity.styleIndex

        activity.selectedStyle?.let { (key, value) ->
            params["style"] = Collections.singletonMap(key, value)
        }

        if (activity.tabIndex == 0) {
            for (tagKey in selectedOptions.keys) {
                val details = selectedOptions[tagKey]
                val selectedPrompts: List<String>? = if (details != null) {
                    val promptList = ArrayList<String>(CollectionUtils.sizeOrDefault(details))
                    for (detail in details) {
                        promptList.add(detail.prompt)
                    }
                    promptList
                } else {
                    null
                }
                // Tags with a null or empty selection are left out of the map rather than sent as
                // empty lists.
                if (selectedPrompts != null && selectedPrompts.isNotEmpty()) {
                    params[tagKey] = selectedPrompts
                }
            }
        }

        val uploader = activity.viewModel
        val resultCode = if (binding.switchFace.isSelected) {
            uploader.uploadImageTask(params, activity.faceImagePath)
        } else {
            uploader.postJsonRequest(params)
        }

        when (resultCode) {
            -1 -> {
                activity.showToast(activity.getString(R.string.insufficient_balance))
                val intent = Intent(activity, EnergyActivity::class.java).apply {
                    putExtras(bundleOf())
                }
                activity.startActivity(intent)
            }
            1 -> {
                val dialog = CreateImageDialog().apply {
                    createCallback = StartTaskActivityAction(this, this@SubmitAiImageJob.activity)
                }
                val fa = activity.supportFragmentManager
                dialog.showSafely(fa)
            }
            else -> {
                activity.showToast(activity.getString(R.string.network_error_retry))
            }
        }
    }
}
