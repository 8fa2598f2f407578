/*
 * After every edit of the watched text, refreshes the owner's name counter and submit state.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class CounterTextWatcher(val owner: CreateRoleDialogFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Null text shows 0/30, and five characters show 5/30.
        owner.binding.nameCount.text = "${s?.length ?: 0}/30"
        owner.updateSubmitState()
    }
}
