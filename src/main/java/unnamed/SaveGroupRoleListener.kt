package unnamed

import android.view.View
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.bravonor.shape.widget.ShapeButton
import java.util.UUID

class SaveGroupRoleListener(private val dialog: CreateRoleDialogFragment) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        // The view must be a ShapeButton, or this cast throws ClassCastException.
        v as ShapeButton
        with(dialog) {
            // A missing avatar becomes an empty icon string. An edited role keeps its id; a new
            // role takes the hash code of a random UUID.
            val roleDetail = GroupRolesDetail(
                icon = avatarUri?.toString() ?: "",
                name = binding.nameInput.text.toString(),
                roleType = roleType,
                description = binding.descInput.text.toString(),
                id = roleDetailLazy?.id ?: UUID.randomUUID().hashCode()
            )
            viewModel.eventFlow.update(RolesAction.Save(roleDetail))
            this.dismiss()
        }
    }
}
