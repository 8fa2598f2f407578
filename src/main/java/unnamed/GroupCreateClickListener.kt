/*
 * Sends a click on a group entry to one of two group screens, chosen by createType. Both branches
 * pass the group id under "group_id" and start the screen from the application context.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.db.group.generate.GroupCreate
import com.tellevia.talky.ui.activity.group.FreshGroupActivity
import com.tellevia.talky.ui.activity.group.GroupExistActivity

class GroupCreateClickListener(private val group: GroupCreate) : ClickHandler.ClickListener() {
    override fun onViewClick(vi: View) {
        // Only createType 0 opens GroupExistActivity, and any other value opens
        // FreshGroupActivity.
        if (group.createType == 0) {
            val context = TalkyApplication.instance
            val pairs = arrayOf(
                Pair("group_id", group.groupId)
            )
            val intent = Intent(context, GroupExistActivity::class.java)
            intent.putExtras(bundleOf(*pairs))
            // NEW_TASK is needed because the application context, not an activity, starts the
            // screen; without the flag, startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val context = TalkyApplication.instance
            val pairs = arrayOf(
                Pair("group_id", group.groupId)
            )
            val intent = Intent(context, FreshGroupActivity::class.java)
            intent.putExtras(bundleOf(*pairs))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
