/*
 * Drops the cached role entry for the item's bot, stores the robot in the database, and then opens
 * the preview screen for that robot from the application context.
 */
package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.MakesItem
import com.tellevia.talky.db.MakeDatabase
import com.tellevia.talky.db.MakeRobot
import com.tellevia.talky.db.role.ProfileManager
import com.tellevia.talky.ui.activity.MakePreviewActivity
import kotlinx.coroutines.delay

suspend fun startCloud(item: MakesItem, robot: MakeRobot) {
    // Suspends for 1 ms before any work, so this can only be called from a coroutine.
    delay(1L)
    ProfileManager.roleCache.remove(ProfileManager.buildCacheKey(item.botId))
    MakeDatabase.getInstance().insertRobot(robot)
    val context = TalkyApplication.instance
    val intent = Intent(context, MakePreviewActivity::class.java)
    intent.putExtras(bundleOf("roomId" to robot.id, "serverId" to robot.createId))
    // This flag is required because the activity is started from the application context, which is
    // not an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
