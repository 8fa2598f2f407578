/*
 * Throttled click on a role row: stores the detail as the selection, passes the detail and
 * position to the optional listener, then redraws every row.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.group.GroupRolesDetail

class RoleClickListener2(
    private val adapter: GuestRoleBinder,
    private val detail: GroupRolesDetail,
    private val position: Int,
) : WindowInsetsHelper2.ThrottledClickListener() {

    override fun onThrottledClick(view: View) {
        adapter.selectedDetail = detail
        adapter.itemClickListener?.invoke(detail, position)
        adapter.notifyDataSetChanged()
    }
}
