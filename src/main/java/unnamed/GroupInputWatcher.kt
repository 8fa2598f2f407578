package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.funnyai.chatplay.R

/**
 * 简易文本监听器
 */
class GroupInputWatcher(private val fragment: FreshGroupFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The counter shows the current length, a maximum of 500 and a minimum of 50.
        fragment.binding.sceneCount.text = fragment.getString(R.string.group_input_min, s?.length ?: 0, 500, 50)
        fragment.viewModel.draft.scenario = s.toString()
        // Runs after the draft update, so the submit check sees the new scenario.
        fragment.updateSubmitState()
    }
}
