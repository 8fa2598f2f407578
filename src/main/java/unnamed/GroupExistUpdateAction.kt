/*
 * Bound function reference that removes an image from a GroupExistActivity's draft relations and
 * refreshes the screen.
 */
package unnamed

import android.view.View
import com.tellevia.talky.databinding.ActivityGroupExistBinding
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class GroupExistUpdateAction(
    arity: Int,
    boundReceiver: Any?,
    declaringClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, declaringClass, name, signature, flags), (Any) -> Any? {

    /**
     * p1 must be an ImageItem and the bound receiver a GroupExistActivity, or the casts throw.
     */
    override fun invoke(p1: Any): Any {
        val image = p1 as ImageItem
        val activity = receiver as GroupExistActivity

        val imageState = activity.viewModel.draft
        val selectedImages = imageState.relations
        selectedImages.remove(image)

        val binding = activity.binding as ActivityGroupExistBinding
        val relations = binding.relations
        // Visibility follows the adapter's item count, not the size of the draft list just
        // changed.
        relations.setVisibility(if (activity.relationAdapter.items.size > 0) View.VISIBLE else View.GONE)

        // Runs last so the submit state reflects the removal.
        activity.updateSubmitState()

        return Unit
    }
}
