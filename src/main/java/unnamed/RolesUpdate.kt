package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail

/** Changes to the role page of a generated group (FreshGroupFragment), handled by FreshGroup2StateHandler. */
sealed class RolesUpdate {
    /** A role made or edited in CreateRoleDialogFragment. */
    class RolesAction(val role: GroupRolesDetail) : RolesUpdate()
    class GroupLoaded(val group: GroupCreationData) : RolesUpdate()
    class ItemAdded(val role: ImageItem) : RolesUpdate()
    class ItemUpdated(val item: ImageItem, val position: Int) : RolesUpdate()
}

typealias FreshGroup2Fragment = FreshGroupFragment
