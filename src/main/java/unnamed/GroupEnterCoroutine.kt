/*
 * Saves a remote group into the local group table and then opens the screen that matches its
 * create type. enter copies the RemoteGroup fields into a GroupCreate, where privacy 1 becomes
 * isPublic true and any other value false. It stores that row through groupDao.updateGroup, then
 * starts GroupExistActivity for createType 0 or FreshGroupActivity for createType 1, passing the
 * group id under the group_id key. Any other createType still stores the row but opens no screen.
 */
package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.group.RemoteGroup
import com.tellevia.talky.db.group.generate.GroupCreate
import com.tellevia.talky.db.group.generate.GroupDatabase
import com.tellevia.talky.ui.activity.group.FreshGroupActivity
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import kotlinx.coroutines.delay

class GroupEnterCoroutine(
    private val group: RemoteGroup
) {
    suspend fun enter() {
        // delay can be cancelled, so a caller cancelled at this point stops before anything is
        // written.
        delay(1)
        val groupCreate = GroupCreate(
            groupId = group.roleGroupId,
            groupName = group.name,
            describe = group.showBackground,
            scenario = group.background,
            relationship = group.rolesRelationship,
            category = group.category,
            groupAvatar = group.groupAvatar,
            isPublic = group.privacy == 1,
            nsfw = group.type,
            createType = group.createType,
            openingGuests = group.openingGuests,
            rolesDetail = group.rolesDetail
        )
        GroupDatabase.groupDao.updateGroup(groupCreate)
        when (groupCreate.createType) {
            0 -> {
                TalkyApplication.instance.apply {
                    startActivity(Intent(this, GroupExistActivity::class.java).apply {
                        putExtras(bundleOf("group_id" to groupCreate.groupId))
                        // The application context is not an activity, so startActivity needs
                        // FLAG_ACTIVITY_NEW_TASK to launch a screen from it.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }

            1 -> {
                TalkyApplication.instance.apply {
                    startActivity(Intent(this, FreshGroupActivity::class.java).apply {
                        putExtras(bundleOf("group_id" to groupCreate.groupId))
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
        }
    }
}
