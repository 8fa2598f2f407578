/*
 * Calls the robot DAO's loadRobot with the robot id held by the activity's view model, then
 * finishes that activity once the call returns.
 */
package com.tellevia.talky.ui.activity

import com.tellevia.talky.db.MakeDatabase
import kotlinx.coroutines.CoroutineScope

class CreateBotTask(
    private val createBotActivity: CreateBotActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dao = MakeDatabase.instance.value.makeRobotDao()
        dao.loadRobot(createBotActivity.viewModel.robot.id)
        createBotActivity.finish()
    }
}
