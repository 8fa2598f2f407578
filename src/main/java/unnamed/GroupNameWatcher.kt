package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.tellevia.talky.databinding.ActivityGroupExistBinding
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import com.funnyai.chatplay.R

class GroupNameWatcher(
    private val binding: ActivityGroupExistBinding,
    private val activity: GroupExistActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * After each edit, updates the counter with the current length and the fixed 500 and 50
     * arguments.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.sceneCount.text = activity.getString(
            R.string.group_input_min,
            s?.length ?: 0,
            500,
            50
        )
        // A null Editable is stored as the text "null".
        activity.viewModel.creationData.scenario = s.toString()
        // Runs last, so the submit state sees the scenario just stored.
        activity.updateSubmitState()
    }
}
