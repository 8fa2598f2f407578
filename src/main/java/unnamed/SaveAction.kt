package unnamed

import com.tellevia.talky.db.MakeRobot

/** Writes MakeFragment's photo cards, in their shown order, into the robot. */
class SaveAction(private val fragment: MakeFragment) : (MakeRobot) -> Unit {
    override fun invoke(robot: MakeRobot) {
        robot.cards = ArrayList(fragment.adapter.items)
    }
}
