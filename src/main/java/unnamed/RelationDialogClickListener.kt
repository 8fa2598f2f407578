/*
 * On a throttled click, disables both the left and right role lists in the fragment's
 * DialogRelationBinding. Nothing in this listener enables them again.
 */
package unnamed

import android.view.View
import com.tellevia.talky.databinding.DialogRelationBinding

class RelationDialogClickListener(val fragment: RelationDialogFragment) : ClickListeners.ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        val binding: DialogRelationBinding = fragment.binding
        val adapter = binding.leftRolesList
        adapter.isEnabled = false
        val binding2: DialogRelationBinding = fragment.binding
        val adapter2 = binding2.rightRolesList
        adapter2.isEnabled = false
    }
}
