/*
 * Stores each non-null robot it receives as the view model's current robot.
 */
package unnamed

import com.tellevia.talky.db.MakeRobot

class DraftSuspendLambda(
    private val viewModel: MakeViewModel
) : suspend (MakeRobot?) -> Unit {

    override suspend fun invoke(robot: MakeRobot?) {
        if (robot != null) {
            viewModel.robot = robot
        }
    }
}
