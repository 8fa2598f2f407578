/*
 * Throttled click handler that clears a group's pending load and cached profile, then opens
 * GroupInfoActivity for that group.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.LruCache
import android.view.View
import androidx.core.os.bundleOf
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.group.RemoteGroup
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.ui.activity.GroupInfoActivity

class GroupInfoClickListener(
    val group: RemoteGroup
) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        val groupId = group.roleGroupId
        // The group loads afresh: an older pending load is not waited on.
        GroupProfileManager.pendingJobs.remove(GroupProfileManager.buildCacheKey(groupId))
        // Removing the cached profile as well leaves no cached copy under this key for the opened
        // screen to reuse.
        val profileCache: LruCache<String, GroupProfile> = GroupProfileManager.profileCache
        val cacheKey = GroupProfileManager.buildCacheKey(groupId)
        profileCache.remove(cacheKey)

        val app = TalkyApplication.instance
        val context: Context = TalkyApplication.instance
        val intent = Intent(context, GroupInfoActivity::class.java)
        // The activity receives the group ID under the "id" extra.
        val extras = bundleOf("id" to groupId)
        intent.putExtras(extras)
        // Needed because the activity is started from the application context, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
