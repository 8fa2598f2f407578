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

/** A tapped row becomes the one picked guest. */
class GuestItemClickListener(private val adapter: GuestActivity.RolesAdapter, private val bean: GroupRolesDetail) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        adapter.selectedGuest = bean
        adapter.notifyDataSetChanged()
        adapter.onSelected?.invoke(bean)
    }
}
