package com.tellevia.talky.ui.activity

import androidx.lifecycle.lifecycleScope
import unnamed.LaunchUtils
import unnamed.removeAccount

class SetActivityStartAction(private val activity: SetActivity) : () -> Unit {
    override operator fun invoke() {
        val job = LaunchUtils.launchTask(activity, activity.lifecycleScope, { removeAccount(activity) })
        // On a failed request: codes 200 and 1, and every code other than 1021, close all activities
        // in the task. Only 1021 leaves the screen open. (Success shows the log-out dialog instead.)
        job.errorListeners.add { error ->
            when ((error as? retrofit2.HttpException)?.code()) {
                200, 1 -> {
                    activity.finishAffinity()
                }
                1021 -> {
                }
                else -> {
                    activity.finishAffinity()
                }
            }
        }
    }
}
