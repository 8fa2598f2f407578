/*
 * Callback run with a GroupRolesDetail against a SimilarFragment: drops role items whose
 * promptName matches, puts relationPicker first in the guest adapter, reloads the guest text and
 * refreshes the submit state.
 */
package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail

class FreshGroupRolesHandler(private val receiver: SimilarFragment) :
    (GroupRolesDetail) -> Unit {

    override fun invoke(detail: GroupRolesDetail) {
        receiver.viewModel.roleState.items.removeIf {
            detail.name == it.promptName
        }
        receiver.guestConcatAdapter.apply {
            // Checking first keeps repeated calls from adding relationPicker twice.
            if (!adapters.contains(receiver.relationPicker)) {
                addAdapter(0, receiver.relationPicker)
            }
        }
        val current = receiver.roleEditor.current
        receiver.binding.guestContent.setText(current?.firstMessage.orEmpty())
        current?.firstMessage?.let {
            receiver.binding.guestContent.setSelection(it.length)
        }
        receiver.updateSubmitState()
    }
}
