/*
 * Removes one picked image from the group draft, then refreshes the title and submit state to
 * match the remaining images.
 */
package unnamed

import com.tellevia.talky.ui.activity.group.GroupExistActivity

class GroupExistRemoveAction(
    private val activity: GroupExistActivity
) : (ImageUri) -> Unit {
    override fun invoke(image: ImageUri) {
        val viewModel = activity.viewModel
        viewModel.draft.images.remove(image)
        activity.updateTitle()
        activity.updateSubmitState()
    }
}
