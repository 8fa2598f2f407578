package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.tellevia.talky.databinding.ActivityGroupExistBinding
import com.tellevia.talky.ui.activity.group.GroupExistActivity

class GroupNameWatcher(
    private val binding: ActivityGroupExistBinding,
    private val activity: GroupExistActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * After each edit, updates the counter with the current length against the 20 of the layout.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.nameCount.text = "${s?.length ?: 0}/20"
        // A null Editable is stored as the text "null".
        activity.viewModel.draft.groupName = s.toString()
        // Runs last, so the submit state sees the name just stored.
        activity.updateSubmitState()
    }
}
