/*
 * Fetches image-generation init options from the API and fills the AiImageActivity's cost label,
 * style, sub-style and option adapters. If the launching intent carries a "task_detail"
 * CreateImageTask, it then restores that task's age, height, count, gender, face switch, style and
 * option choices into the form. The adapters must be filled first, because the restore step
 * selects values inside them. Returns null when the response has no data, otherwise Unit.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.CreateImageTask
import com.tellevia.talky.ui.activity.AiImageActivity
import com.funnyai.chatplay.R
import kotlin.Pair as Pair2

internal object InitOptionContinuation {

    suspend fun initOption(activity: AiImageActivity): Any? {
        val response = ApiServiceHolder.api.fetchInitOption()
        activity.imageInit = response.data
        // With no data in the response it stops here, returning null and leaving the form
        // untouched.
        val modelData = activity.imageInit ?: return null
        // A non-numeric count falls back to 1; for example, count 3 with a model cost of 5 shows a
        // cost of 15.
        val number = activity.binding.number.text.toString().toIntOrNull() ?: 1
        activity.binding.cost.setText(activity.getString(R.string.energy_cost, number * modelData.cost))
        val style = modelData.models.real.getOrNull(0)
        val weights = (style?.styleList ?: listOf())
        activity.styleAdapter.setItems(modelData.models.real)
        activity.selectedStyleName = modelData.models.real[0].value
        activity.subStyleAdapter.setItems(weights)
        if (weights.isNotEmpty()) {
            activity.selectedStyle = Pair2(weights[0].value, weights[0].weight)
        }
        // The on-list is used when the app is available, otherwise the off-list.
        val list = if (AppUserManager.isAppAvailable()) {
            modelData.otherOptions.onList
        } else {
            modelData.otherOptions.offList
        }
        activity.optionAdapter.setItems(list)
        activity.populateOtherOptions(list)
        val taskParams = activity.intent.getParcelableExtra<CreateImageTask>("task_detail")
        if (taskParams != null) {
            val value = taskParams.options
            val ts = taskParams.style
            activity.binding.etAge.setText(value.age)
            val height = value.height
            val workflowType = value.workflowType
            activity.binding.etHeight.setText(height)
            // The count field shows the task's image count; for example, a 4-image task shows 4.
            activity.binding.number.setText(taskParams.num.toString())
            activity.gender = value.gender
            // Gender 0 checks "other", 1 checks "male", and any other value checks "female".
            when (activity.gender) {
                0 -> activity.binding.other.setChecked(true)
                1 -> activity.binding.male.setChecked(true)
                else -> activity.binding.female.setChecked(true)
            }
            val taskType = taskParams.type
            // Task types 1 and 3 turn the face switch on, which also reveals the face group.
            activity.binding.switchFace.setSelected(taskType == 1 || taskType == 3)
            if (activity.binding.switchFace.isSelected) {
                activity.binding.faceGroup.setVisibility(View.VISIBLE)
            }
            activity.styleIndex = ts
            // Style 1 checks fantasy and any other value checks real; updateModelStyles receives
            // true only for style 0.
            if (ts == 1) {
                activity.binding.fantasy.setChecked(true)
            } else {
                activity.binding.real.setChecked(true)
            }
            if (activity.imageInit != null) {
                activity.updateModelStyles(ts == 0)
                activity.styleAdapter.selectValue(value.model)
                val topStyle = value.style.keys.firstOrNull()
                activity.subStyleAdapter.selectValue(topStyle ?: "")
            }
            if (value.nsfw == "1" && AppUserManager.isAppAvailable()) {
                activity.binding.nsfw.setSelected(true)
            }
            // Workflows starting with "pure" open tab 1 with the introduction text only when the
            // app is available; any other workflow hands the task's params to the option adapter
            // and redraws it.
            if (workflowType.startsWith("pure") && AppUserManager.isAppAvailable()) {
                activity.selectTab(1)
                activity.binding.etIntroduce.setText(value.introduce)
            }
            if (!workflowType.startsWith("pure")) {
                activity.optionAdapter.taskParams = value.params
                activity.optionAdapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
