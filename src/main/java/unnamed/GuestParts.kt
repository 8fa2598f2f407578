package unnamed

import android.view.View
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.ui.activity.group.GuestActivity

/** GuestActivity's roles: the "roles" extra its caller puts (the group's roles not yet guests). */
class GuestListInitializer(private val activity: GuestActivity, private val mode: Int) : () -> List<GroupRolesDetail> {
    override fun invoke(): List<GroupRolesDetail> = activity.intent.getParcelableArrayListExtra("roles") ?: emptyList()
}

/** A picked guest enables confirm. */
class GuestRoleSelectHandler(private val activity: GuestActivity) : (GroupRolesDetail) -> Unit {
    override fun invoke(guest: GroupRolesDetail) {
        activity.binding.confirm.isEnabled = true
    }
}

/**
 * A tapped row of GuestActivity becomes the one picked guest; for FreshGroupFragment, a cover
 * removed from its list leaves the draft.
 */
class GuestItemClickListener private constructor(
    private val adapter: GuestActivity.RolesAdapter?, private val bean: GroupRolesDetail?, private val fragment: FreshGroupFragment?,
) : ThrottledClickListener() {
    constructor(adapter: GuestActivity.RolesAdapter, bean: GroupRolesDetail) : this(adapter, bean, null)
    constructor(fragment: FreshGroupFragment) : this(null, null, fragment)

    fun invoke(image: ImageUri) {
        fragment!!.viewModel.draft.images.remove(image)
        fragment.updateCoverCount()
        fragment.updateSubmitState()
    }

    override fun onThrottledClick(v: View) {
        val adapter = adapter!!
        val bean = bean!!
        adapter.selectedGuest = bean
        adapter.notifyDataSetChanged()
        adapter.onSelected?.invoke(bean)
    }
}
