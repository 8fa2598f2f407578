package unnamed

import com.tellevia.talky.ui.activity.AiImageActivity

/** Confirmed reset: age, height, count, description and the other options go back to their defaults. */
class ResetParamsAction(private val activity: AiImageActivity) : () -> Unit {
    override fun invoke() {
        with(activity.binding) {
            etAge.setText("")
            etHeight.setText("")
            etIntroduce.setText("")
            number.text = "1"
            minus.isSelected = true
            plus.isSelected = false
        }
        activity.selectedValues.clear()
        activity.optionAdapter.taskParams = null
        activity.optionAdapter.setItems(ArrayList(activity.optionAdapter.items))
    }
}
