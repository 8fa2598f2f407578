/*
 * Fills MakePreviewActivity's views from a MakeRobot. It stores the robot in the activity's view
 * model, feeds cards and keywords to the activity's adapters, and rebuilds one SceneLookLayout per
 * scenario. It also sets the status banner, avatar, text fields and toggles. A null robot leaves
 * everything unchanged.
 */
package unnamed

import android.graphics.Color
import androidx.core.view.isVisible
import coil.load
import com.tellevia.talky.db.MakeRobot
import com.tellevia.talky.ui.activity.MakePreviewActivity
import com.tellevia.talky.widget.SceneLookLayout
import com.funnyai.chatplay.R

class MakePreviewBinder(
    private val activity: MakePreviewActivity
) {
    operator fun invoke(robot: MakeRobot?) {
        robot ?: return
        activity.viewModel.robot = robot
        val statusReply = robot.statusReply
        activity.robotAdapter.setItems(robot.cards)
        with(activity.binding) {
            //信息
            stateContainer.isVisible = robot.status == 1 || robot.status == 3
            stateContent.text = statusReply
            //剧情
            scenarios.removeAllViews()
            robot.scenarioList.forEach { scenario ->
                val sceneBlockLook = SceneLookLayout(activity, null).apply {
                    // step is read from childCount before addView, so scenes are numbered 1, 2, 3
                    // in list order.
                    step = scenarios.childCount + 1
                    // A null scenario still adds a numbered layout with no data set.
                    scenario?.let { setScenarioData(it) }
                }
                scenarios.addView(sceneBlockLook)
                sceneBlockLook.setOnClickListener(OpenEditPreviewClickListener(activity, sceneBlockLook))
            }
            when (robot.status) {
                3 -> {
                    stateContent.setTextColor(Color.parseColor("#FFFF6B6A"))
                    stateIcon.setImageResource(R.drawable.make_reject)
                }
                1 -> {
                    stateContent.setTextColor(Color.WHITE)
                    stateIcon.setImageResource(R.drawable.make_review)
                    // Status 1 with an empty reply falls back to the make_reviewing string, while
                    // status 3 keeps the reply text even when it is empty.
                    if (statusReply.isEmpty()) {
                        stateContent.text = activity.getString(R.string.make_reviewing)
                    }
                }
            }
            activity.stepListAdapter.setItems(robot.keywords)
            //main的image设置
            avatar.load(robot.avatar) {
                placeholder(R.drawable.collect_avatar_holder)
                error(R.drawable.collect_avatar_holder)
                crossfade(300)
            }
            name.text = robot.nickName
            gender.text = when (robot.gender) {
                2 -> R.string.female
                1 -> R.string.male
                else -> R.string.other
            }.let { activity.getString(it) }
            nsfw.isSelected = robot.nsfw
            makePublic.isSelected = robot.isPublic
            // Category 1 shows fantasy; 2 and every other value show real.
            type.text = activity.getString(
                when (robot.category) {
                    1 -> R.string.fantasy
                    2 -> R.string.real
                    else -> R.string.real
                }
            )
            introduce.text = robot.introduction
            // Each text section is hidden when its source string is empty.
            introduce.isVisible = robot.introduction.isNotEmpty()
            charDesc.text = robot.description
            charDesc.isVisible = robot.description.isNotEmpty()
            dialogueStyle.text = robot.chatExample
            dialogueStyle.isVisible = robot.chatExample.isNotEmpty()
        }
    }
}
