/*
 * Validates the AI image form before submitting it. Checks run in a fixed order, and the first one
 * that fails shows a toast and stops: enough points for the requested count, then an avatar when
 * the face switch is on, then input for the current tab. Tab 0 needs a value for every selected
 * option, and any other tab needs an introduction of at least 30 characters. Only when all checks
 * pass does it launch SubmitAiImageJob in the activity's lifecycle scope.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.ActivityAiImageBinding
import com.tellevia.talky.ui.activity.AiImageActivity
import com.tellevia.talky.ui.activity.EnergyActivity
import com.funnyai.chatplay.R
import com.bravonor.shape.widget.ShapeLinearLayout

/**
 * 点击提交
 */
class GenerateImageClickListener(
    private val activity: AiImageActivity
) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        (v as ShapeLinearLayout).apply {
            if(activity.currentFocus == null){
                View(activity).clearFocus()
            }
            WindowInsetsHelper2.hideKeyboard(activity)
            val balance = AppSettings.appUser?.point ?: 0
            val count = activity.binding.number.text.toString().toIntOrNull() ?: 0
            val cost = activity.imageInit?.cost ?: 0
            // A missing user, an unparsable count or an unknown cost counts as 0. With 50 points,
            // a count of 3 and a cost of 20, the job needs 60, so this check fails and the points
            // screen opens.
            if (balance < (count * cost)){
                activity.showToast(activity.getString(R.string.insufficient_balance))
                val intent = Intent(activity, EnergyActivity::class.java)
                intent.putExtras(bundleOf())
                activity.startActivity(intent)
                return
            }
            if (activity.binding.switchFace.isSelected && activity.faceImagePath.isEmpty()){
                activity.showToast(activity.getString(R.string.select_avatar_prompt))
                return
            }
            // On tab 1 an empty introduction also scrolls the page to the bottom; the length check
            // below only shows a toast.
            if (
                activity.tabIndex == 1 && activity.binding.etIntroduce.text.isNullOrEmpty()
            ){
                activity.showToast(activity.getString(R.string.introduce_length_error))
                activity.binding.scrollView.fullScroll(View.FOCUS_DOWN)
                return
            }
            if (activity.tabIndex == 0){
                // Keeps, in order, the selected options whose code has no entry in selectedValues
                // or has an empty list.
                var invalidList = ArrayList(
                    activity.selectedOptions.asSequence().filter {
                        val code = it.second.code
                        // 如果没有code对应的值或者值列表为空，则返回true（表示无效）
                        val values = activity.selectedValues[code]
                        values.isNullOrEmpty()
                    }.toList()
                )
                if (invalidList.isNotEmpty()){
                    val first = invalidList.firstOrNull()
                    activity.showToast(activity.getString(R.string.attribute_empty_error, first?.second?.nameEn.orEmpty()))
                    // Posting defers the scroll to the list's message queue. It targets the first
                    // invalid pair's first value, or 0.
                    activity.binding.listOther.post(
                        ScrollToPositionRunnable(activity.binding.listOther,
                        invalidList.firstOrNull()?.first ?: 0,activity.binding.scrollView)
                    )
                    return
                }
            }else{
                if (activity.binding.etIntroduce.length() < 30){
                    activity.showToast(activity.getString(R.string.introduce_length_error))
                    return
                }
            }
            LaunchUtils.launch(activity, activity.lifecycleScope) { SubmitAiImageJob(activity).submit() }
        }
    }
}
