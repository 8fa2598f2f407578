package unnamed

import com.tellevia.talky.db.MakeRobot

/** Kind 0: FirstFragment writes its name, gender, NSFW and public choices into the robot. */
class MessageRemovedCallback(private val owner: Any, private val kind: Int) : (MakeRobot) -> Unit {
    override fun invoke(robot: MakeRobot) {
        val binding = (owner as FirstFragment).binding
        robot.nickName = binding.nickname.text.toString().trim()
        robot.gender = when {
            binding.male.isChecked -> 1
            binding.female.isChecked -> 2
            else -> 0
        }
        robot.nsfw = binding.nsfw.isSelected
        robot.isPublic = binding.pub.isSelected
    }
}
