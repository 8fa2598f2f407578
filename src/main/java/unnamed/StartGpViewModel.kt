package unnamed

import com.tellevia.talky.bean.group.GroupRolesDetail
import kotlinx.coroutines.channels.BufferOverflow

/** A role was added to the group being started. */
class CheckSelectEvent(val role: GroupRolesDetail) {
    val child get() = role
}

/** A role was taken out of the group being started. */
class RemoveEvent(val role: GroupRolesDetail)

/** The names the role tabs (GPMyRolesFragment) use for the view model and its events. */
typealias RolesViewModel = StartGpViewModel
typealias RoleSelected = CheckSelectEvent
typealias RoleUnselected = RemoveEvent

/** Filter the role tabs by [StartGpViewModel.searchKey], or show them whole again. */
object SearchRoles
object ClearSearch

/**
 * The roles picked for a new group, shared by StartGPActivity and its two role tabs. At most ten
 * roles can be picked; the activity enables confirm from two.
 */
class StartGpViewModel : BaseViewModel() {
    val selectedRoles = ArrayList<GroupRolesDetail>()
    val selectionEvents = SharedFlows.create<Any>(0, 16, BufferOverflow.DROP_OLDEST)
    val roleEvents get() = selectionEvents
    val searchEvents = SharedFlows.create<Any>(0, 4, BufferOverflow.DROP_OLDEST)
    var searchKey = ""

    fun search(key: String) {
        searchKey = key.trim()
        searchEvents.post(if (searchKey.isEmpty()) ClearSearch else SearchRoles)
    }

    /** Adds the role unless it is already picked or ten are; returns whether it was added. */
    fun selectRole(role: GroupRolesDetail): Boolean {
        if (selectedRoles.size >= MAX_ROLES || selectedRoles.any { it.id == role.id }) return false
        selectedRoles.add(role)
        selectionEvents.post(CheckSelectEvent(role))
        return true
    }

    fun unselectRole(role: GroupRolesDetail) {
        if (selectedRoles.removeAll { it.id == role.id }) selectionEvents.post(RemoveEvent(role))
    }

    companion object {
        const val MAX_ROLES = 10
    }
}
