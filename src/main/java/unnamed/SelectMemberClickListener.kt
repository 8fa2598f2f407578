/*
 * Marks this row's position as selected and redraws the whole list so the old selection clears. It
 * then hands the row's detail to the adapter's listener, if one is set.
 */
package unnamed

import android.view.View
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.ui.activity.GroupInfoActivity

class SelectMemberClickListener(
    val adapter: GroupInfoActivity.SelectableMemberAdapter,
    val position: Int,
    val detail: GroupRolesDetail,
) : ThrottledClickListener() {
    override fun onThrottledClick(view: View) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.listener?.invoke(detail)
    }
}
