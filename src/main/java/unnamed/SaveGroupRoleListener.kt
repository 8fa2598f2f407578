/*
 * On a throttled save click, builds a GroupRolesDetail from the dialog's avatar, name, role type
 * and description, posts it as RolesAction to the view model's event flow, then dismisses the
 * dialog.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.bravonor.shape.widget.ShapeButton
import java.util.UUID

class SaveGroupRoleListener(private val dialog: CreateRoleDialogFragment) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        v as ShapeButton
        with(dialog) {
            // A missing avatar becomes an empty string, and a new role gets a random UUID's
            // hashCode as id.
            val roleDetail = GroupRolesDetail(
                avatar = avatarUri?.toString() ?: "",
                name = binding.nickname.text.toString(),
                gender = roleType,
                description = binding.descContent.text.toString(),
                id = roleDetail?.id ?: UUID.randomUUID().hashCode()
            )
            viewModel.eventFlow.post(RolesUpdate.RolesAction(roleDetail))
            this.dismiss()
        }
    }
}
